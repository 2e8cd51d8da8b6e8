/*
 * Build tool (run as a single-file program by build/libs and build/test-libs).
 * Unpacks the AAR libraries that the module's pom lists as artifactItems (dependency:copy has
 * fetched them; their files and POMs are read from the local repository):
 * every classes.jar and libs/*.jar goes into one classes folder, and each library's res/,
 * R.txt and AndroidManifest.xml into <res>/<NNN-artifact>/, with the res rewritten so that
 * Debian's aapt v1 links it. <res>/order.txt lists the libraries, each before those it
 * depends on (aapt v1 lets earlier -S folders win).
 *
 * Usage: java Unpack.java <module-pom> <local-repository> <classes-dir> <res-dir>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Unpack {
    /**
     * Resource folders with a -vN qualifier above this are dropped: values-v31 is skipped,
     * values-v29 is kept.
     */
    static final int MAX_API = 29;
    static final Map<String, String> MACROS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path repo = Path.of(args[1]), classes = Path.of(args[2]), res = Path.of(args[3]);
        Path done = res.resolve("order.txt"), tool = Path.of(Unpack.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Skips all work when order.txt is newer than both the pom and this tool's file. order.txt
        // is written last, so only a run that completes refreshes its time.
        if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(Path.of(args[0]))) > 0
                && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(tool)) > 0) return;
        Map<String, Path> byGa = new TreeMap<>();
        // Matches only aar items whose groupId, artifactId, version and type tags sit next to each
        // other with no whitespace between them. Group x.y, artifact b, version 1.0 maps key x.y:b
        // to x/y/b/1.0/b-1.0.aar in the repository.
        Matcher item = Pattern.compile("<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>")
                .matcher(Files.readString(Path.of(args[0])));
        while (item.find()) {
            String g = item.group(1), n = item.group(2), v = item.group(3);
            byGa.put(g + ":" + n, repo.resolve(g.replace('.', '/')).resolve(n).resolve(v).resolve(n + "-" + v + ".aar"));
        }
        Map<String, List<String>> deps = new HashMap<>();
        Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>");
        for (var e : byGa.entrySet()) {
            Path pom = Path.of(e.getValue().toString().replaceAll("\\.aar$", ".pom"));
            List<String> d = new ArrayList<>();
            if (Files.exists(pom)) {
                // dependencyManagement blocks are removed first, and only dependencies that are
                // themselves listed aar items are kept.
                String text = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
                Matcher m = dep.matcher(text);
                while (m.find()) {
                    String ga = m.group(1).trim() + ":" + m.group(2).trim();
                    if (byGa.containsKey(ga)) d.add(ga);
                }
            }
            deps.put(e.getKey(), d);
        }
        List<String> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Depth-first post-order puts each library after its dependencies, and reversing puts it
        // before them. A library is marked seen before its dependencies are visited, so a cycle
        // stops there.
        for (String ga : byGa.keySet()) visit(ga, deps, seen, post);
        Collections.reverse(post);

        for (var e : byGa.entrySet()) collectMacros(e.getValue());
        Files.createDirectories(classes);
        Files.createDirectories(res);
        List<String> order = new ArrayList<>();
        int i = 0;
        for (String ga : post) {
            // Names carry the position in three digits, so the fourth library with artifact core
            // becomes 003-core.
            String name = String.format("%03d-%s", i++, ga.substring(ga.indexOf(':') + 1));
            // Only libraries with an R.txt are listed in order.txt. Their classes are extracted in
            // every case.
            if (unpack(byGa.get(ga), classes, res.resolve(name))) order.add(name);
        }
        Files.write(res.resolve("order.txt"), order);
    }

    static void visit(String ga, Map<String, List<String>> deps, Set<String> seen, List<String> post) {
        if (!seen.add(ga)) return;
        for (String d : deps.get(ga)) visit(d, deps, seen, post);
        post.add(ga);
    }

    static void collectMacros(Path aar) throws IOException {
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Only XML in values folders with any qualifier is searched. A later definition of
                // the same name replaces an earlier one.
                if (!e.getName().matches("res/values[^/]*/.*\\.xml")) continue;
                Matcher m = macro.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Returns whether the library has resources or symbols for aapt. */
    static boolean unpack(Path aar, Path classes, Path out) throws IOException {
        boolean hasRes = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unjar(z.getInputStream(e), classes);
                } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    write(out.resolve(n), z.getInputStream(e).readAllBytes());
                    hasRes |= n.equals("R.txt");
                } else if (n.startsWith("res/")) {
                    // The second path segment, so res/values-v31/strings.xml gives values-v31.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
                    if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
                    byte[] data = z.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), folder.startsWith("values")).getBytes(StandardCharsets.UTF_8);
                    write(out.resolve(n), data);
                }
            }
        }
        return hasRes;
    }

    static String rewrite(String x, boolean values) {
        // android:lStar attributes are removed from every XML file.
        x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(MACROS.getOrDefault(mm.group(1), mm.group())));
        mm.appendTail(sb);
        x = sb.toString();
        // Outside values folders, @id/ references become @+id/, so each use also declares the id.
        if (!values) return x.replace("\"@id/", "\"@+id/");
        x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Both the self-closing and the empty <id> element become an id item.
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen holding a bare number or percentage becomes a fraction item, so 50%p and 0.5 are
        // converted. A dimen with a unit, such as 4dp, does not match and stays as it is.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        x = x.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
        x = x.replaceAll("<attr name=\"android:lStar\"[^>]*/>", "");
        Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        sb = new StringBuilder();
        while (ds.find()) ds.appendReplacement(sb, Matcher.quoteReplacement(styleable(ds.group())));
        ds.appendTail(sb);
        return sb.toString();
    }

    /**
     * Keeps the first <attr> of each name within the block and drops repeats. Attributes named
     * android: lose their first format attribute.
     */
    static String styleable(String block) {
        Set<String> names = new HashSet<>();
        Matcher a = Pattern.compile("(?s)<attr\\b([^>]*?)(/>|>.*?</attr>)").matcher(block);
        StringBuilder sb = new StringBuilder();
        while (a.find()) {
            Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
            // An attr without a name counts as "", so only the first nameless one is kept.
            String name = n.find() ? n.group(1) : "";
            String tag = a.group();
            if (name.startsWith("android:")) tag = tag.replaceFirst("\\s+format=\"[^\"]*\"", "");
            a.appendReplacement(sb, names.add(name) ? Matcher.quoteReplacement(tag) : "");
        }
        a.appendTail(sb);
        return sb.toString();
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries, the jar manifest and signature files are skipped. Files with the
            // same path in several jars overwrite one another, so the jar extracted last wins.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            write(classes.resolve(n), zin.readAllBytes());
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        // Parent folders are created first, so nested entry paths can be written directly.
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
