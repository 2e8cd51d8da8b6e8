/*
 * Build tool (run as a single-file program by build/app): links the app's resources with
 * Debian's aapt v1 and writes the R classes.
 * 1. A first aapt run lists every resource with its real name (-P).
 * 2. Each resource that the committed com.example...R names and the app defines is pinned to
 *    the id that R names (<public>), and aapt runs again: R.java of the manifest package and of
 *    the extra app packages, R.txt and the resource apk.
 * 3. Each library gets its R class from its own R.txt, with the ids of the app's table.
 * 4. Robolectric's test_config.properties points at the manifest and the resource apk.
 *
 * Usage: java Res.java <manifest> <app-res> <assets> <lib-res-dir>... --committed-r <R.java>
 *        --extra-packages <a:b> --gen <dir> --work <dir> --apk <file> --test-config <file>
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class Res {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        Map<String, String> opt = new HashMap<>();
        List<String> pos = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].startsWith("--")) opt.put(a[i], a[++i]); else pos.add(a[i]);
        }
        Path manifest = Path.of(pos.get(0)).toAbsolutePath(), appRes = Path.of(pos.get(1)), assets = Path.of(pos.get(2));
        Path work = Path.of(opt.get("--work")), gen = Path.of(opt.get("--gen")), apk = Path.of(opt.get("--apk")).toAbsolutePath();
        List<String> libRes = new ArrayList<>();
        List<Path> libDirs = new ArrayList<>();
        for (String dir : pos.subList(3, pos.size())) {
            Path d = Path.of(dir);
            if (!Files.exists(d.resolve("order.txt"))) continue;
            for (String n : Files.readAllLines(d.resolve("order.txt"))) {
                libDirs.add(d.resolve(n));
                if (Files.isDirectory(d.resolve(n).resolve("res"))) libRes.add(d.resolve(n).resolve("res").toString());
            }
        }
        Files.createDirectories(work);
        Files.createDirectories(gen);

        List<String> base = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK));
        List<String> sources = new ArrayList<>();
        for (String r : concat(List.of(appRes.toString()), libRes)) { sources.add("-S"); sources.add(r); }

        Path gen1 = Files.createDirectories(work.resolve("gen1")), public1 = work.resolve("public1.xml");
        run(concat(base, sources, List.of("-J", gen1.toString(), "-P", public1.toString())));

        Path pinned = work.resolve("pinned");
        writePublic(Path.of(opt.get("--committed-r")), public1, pinned.resolve("values/public.xml"));

        List<String> second = concat(base, List.of("-S", pinned.toString()), sources, List.of("-J", gen.toString(),
                "--extra-packages", opt.get("--extra-packages"), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        if (Files.isDirectory(assets)) second = concat(second, List.of("-A", assets.toString()));
        run(second);

        Set<String> appPackages = new HashSet<>(List.of(opt.get("--extra-packages").split(":")));
        appPackages.add(packageOf(manifest));
        appPackages.add(committedPackage(Path.of(opt.get("--committed-r"))));
        writeLibraryR(work.resolve("R.txt"), libDirs, appPackages, gen);

        Path config = Path.of(opt.get("--test-config"));
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + packageOf(manifest) + "\n");
    }

    @SafeVarargs
    static List<String> concat(List<String>... lists) {
        List<String> all = new ArrayList<>();
        for (List<String> l : lists) all.addAll(l);
        return all;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String committedPackage(Path r) throws IOException {
        Matcher m = Pattern.compile("package\\s+([\\w.]+);").matcher(Files.readString(r));
        return m.find() ? m.group(1) : null;
    }

    /** Pins the committed R's ids for the resources the app defines. */
    static void writePublic(Path committedR, Path public1, Path out) throws IOException {
        Map<String, String> ids = new HashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)"), field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+);");
        for (String line : Files.readAllLines(committedR)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find()) ids.put(type + "/" + f.group(1), f.group(2));
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Matcher p = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\"").matcher(Files.readString(public1));
        Set<String> done = new HashSet<>();
        while (p.find()) {
            String key = p.group(1) + "/" + p.group(2).replaceAll("[.\\-]", "_");
            if (!ids.containsKey(key) || !done.add(key)) continue;
            // an id that only a layout's @+id makes is not yet defined when <public> is checked
            if (p.group(1).equals("id")) sb.append("  <item type=\"id\" name=\"").append(p.group(2)).append("\"/>\n");
            sb.append("  <public type=\"").append(p.group(1)).append("\" name=\"").append(p.group(2))
                        .append("\" id=\"").append(ids.get(key)).append("\"/>\n");
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    /** Writes each library's R class with the symbols of its own R.txt and the app's ids. */
    static void writeLibraryR(Path appSymbols, List<Path> libDirs, Set<String> skip, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            String[] s = line.split(" ", 4);
            if (s.length == 4) values.put(s[1] + " " + s[2], s[3]);
        }
        Set<String> done = new HashSet<>(skip);
        for (Path lib : libDirs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String pkg = packageOf(man);
            if (pkg == null || !done.add(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] s = line.split(" ", 4);
                if (s.length < 4) continue;
                String v = values.get(s[1] + " " + s[2]);
                if (v == null) v = s[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(s[1], k -> new StringBuilder())
                        .append("    public static ").append(s[0]).append(" ").append(s[2]).append(" = ")
                        .append(s[0].equals("int[]") ? "new int[] " : "").append(v).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (var t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n").toString());
        }
    }
}
