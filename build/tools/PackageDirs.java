/*
 * Build tool (run as a single-file program by build/app, after the source copy): moves each Java
 * file of the copy whose package is not its folder into the folder of its package. The com.Lantavel
 * classes sit under com/lantavel/ in src/main/java, and kotlinc finds Java classes by folder.
 *
 * Usage: java PackageDirs.java <source-copy-dir>
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PackageDirs {
    static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

    public static void main(String[] a) throws IOException {
        Path root = Path.of(a[0]);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path file : files) {
            Matcher m = PACKAGE.matcher(Files.readString(file));
            if (!m.find()) continue;
            Path dir = root.resolve(m.group(1).replace('.', '/'));
            if (!dir.equals(file.getParent())) {
                Files.createDirectories(dir);
                Files.move(file, dir.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
