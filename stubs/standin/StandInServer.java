// Stand-in for the translation service (translate.googleapis.com translate_a/single) and the
// dictionary service (api.dictionaryapi.dev api/v2/entries), served on 127.0.0.1 for the start
// command and the tests.
//
// Translation is word by word (with a few short phrases) from the small tables below; the
// dictionary knows a few dozen English words. JDK only; run with `java StandInServer.java [port]`.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the two service paths from tables that the static block builds once. A translate request
 * gets the service's nested-array reply, but only the translated segment and the source language
 * are filled in. A dictionary request gets an entry array in which each meaning holds one
 * definition. Phonetics, antonyms and sourceUrls stay empty, and there is no license field, where
 * the real service gives audio, several definitions and sources. Only English, Spanish, Arabic and
 * Urdu are known.
 */
public final class StandInServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] LANGS = {"en", "es", "ar", "ur"};

    /** Columns: English, Spanish, Arabic, Urdu. Phrases first so they win reverse look-ups; "" = no word. */
    private static final String[][] WORDS = {
        {"thank you", "gracias", "شكرا لك", "شکریہ"}, {"good morning", "buenos días", "صباح الخير", "صبح بخیر"},
        {"good night", "buenas noches", "تصبح على خير", "شب بخیر"}, {"how are you", "cómo estás", "كيف حالك", "آپ کیسے ہیں"},
        {"please", "por favor", "من فضلك", "براہ کرم"}, {"hello", "hola", "مرحبا", "ہیلو"},
        {"world", "mundo", "عالم", "دنیا"}, {"good", "bueno", "جيد", "اچھا"},
        {"morning", "mañana", "صباح", "صبح"}, {"night", "noche", "ليل", "رات"},
        {"thank", "gracias", "شكرا", "شکریہ"}, {"thanks", "gracias", "شكرا", "شکریہ"},
        {"you", "tú", "أنت", "آپ"}, {"water", "agua", "ماء", "پانی"},
        {"book", "libro", "كتاب", "کتاب"}, {"house", "casa", "بيت", "گھر"},
        {"home", "hogar", "منزل", "گھر"}, {"friend", "amigo", "صديق", "دوست"},
        {"love", "amor", "حب", "محبت"}, {"how", "cómo", "كيف", "کیسے"},
        {"are", "estás", "تكون", "ہیں"}, {"i", "yo", "أنا", "میں"},
        {"am", "estoy", "أكون", "ہوں"}, {"fine", "bien", "بخير", "ٹھیک"},
        {"yes", "sí", "نعم", "ہاں"}, {"no", "no", "لا", "نہیں"},
        {"name", "nombre", "اسم", "نام"}, {"my", "mi", "لي", "میرا"},
        {"your", "tu", "لك", "تمہارا"}, {"what", "qué", "ماذا", "کیا"},
        {"is", "es", "يكون", "ہے"}, {"where", "dónde", "أين", "کہاں"},
        {"the", "el", "", ""}, {"a", "un", "", "ایک"},
        {"day", "día", "يوم", "دن"}, {"food", "comida", "طعام", "کھانا"},
        {"eat", "comer", "يأكل", "کھانا"}, {"drink", "beber", "يشرب", "پینا"},
        {"go", "ir", "يذهب", "جانا"}, {"come", "venir", "يأتي", "آنا"},
        {"today", "hoy", "اليوم", "آج"}, {"tomorrow", "mañana", "غدا", "کل"},
        {"yesterday", "ayer", "أمس", "کل"}, {"family", "familia", "عائلة", "خاندان"},
        {"school", "escuela", "مدرسة", "اسکول"}, {"work", "trabajo", "عمل", "کام"},
        {"time", "tiempo", "وقت", "وقت"}, {"city", "ciudad", "مدينة", "شہر"},
        {"country", "país", "بلد", "ملک"}, {"man", "hombre", "رجل", "آدمی"},
        {"woman", "mujer", "امرأة", "عورت"}, {"child", "niño", "طفل", "بچہ"},
        {"mother", "madre", "أم", "ماں"}, {"father", "padre", "أب", "والد"},
        {"brother", "hermano", "أخ", "بھائی"}, {"sister", "hermana", "أخت", "بہن"},
        {"big", "grande", "كبير", "بڑا"}, {"small", "pequeño", "صغير", "چھوٹا"},
        {"new", "nuevo", "جديد", "نیا"}, {"old", "viejo", "قديم", "پرانا"},
        {"happy", "feliz", "سعيد", "خوش"}, {"and", "y", "و", "اور"},
        {"with", "con", "مع", "ساتھ"}, {"this", "este", "هذا", "یہ"},
        {"he", "él", "هو", "وہ"}, {"she", "ella", "هي", "وہ"},
        {"we", "nosotros", "نحن", "ہم"}, {"sun", "sol", "شمس", "سورج"},
        {"car", "coche", "سيارة", "گاڑی"}, {"bread", "pan", "خبز", "روٹی"},
        {"language", "idioma", "لغة", "زبان"}, {"word", "palabra", "كلمة", "لفظ"},
        {"very", "muy", "جدا", "بہت"}, {"beautiful", "hermoso", "جميل", "خوبصورت"},
        {"in", "en", "في", "میں"}, {"of", "de", "من", "کا"},
        {"to", "a", "إلى", "کو"},
    };

    /** word, phonetic, then meanings as "partOfSpeech|definition|example|syn1,syn2". */
    private static final String[][] DICT = {
        {"hello", "/həˈləʊ/", "interjection|Used as a greeting or to begin a phone call.|Hello, how are you today?|hi,hey",
            "noun|An act of saying hello; a greeting.|She gave us a warm hello at the door.|greeting,welcome"},
        {"book", "/bʊk/", "noun|A set of printed or written pages bound together between covers.|I borrowed a book about birds from the library.|volume,novel",
            "verb|To arrange to have a seat, room or ticket in advance.|We booked a table for eight o'clock.|reserve"},
        {"run", "/rʌn/", "verb|To move quickly on foot, faster than walking.|The children ran across the field.|sprint,dash,jog",
            "noun|An act or period of running.|He goes for a run every morning.|jog"},
        {"water", "/ˈwɔːtə/", "noun|The clear liquid that falls as rain and fills rivers, lakes and seas.|Drink a glass of water after your walk.|",
            "verb|To pour water on plants or soil.|Please water the flowers while I am away.|irrigate,sprinkle"},
        {"house", "/haʊs/", "noun|A building where people live, usually one family.|They moved into a bigger house last year.|home,dwelling,residence",
            "verb|To give space or shelter to someone or something.|The old barn now houses a small museum.|shelter,accommodate"},
        {"happy", "/ˈhæpi/", "adjective|Feeling or showing pleasure and contentment.|She was happy to see her old friends again.|glad,cheerful,joyful"},
        {"light", "/laɪt/", "noun|The brightness that lets us see things, such as from the sun or a lamp.|The room was full of morning light.|brightness,glow",
            "adjective|Not heavy; weighing little.|This bag is light enough for a child to carry.|",
            "verb|To make something start burning.|He lit a candle on the table.|ignite,kindle"},
        {"play", "/pleɪ/", "verb|To take part in a game or do something for fun.|The kids played football after school.|",
            "noun|A story written to be performed by actors on a stage.|We saw a play at the city theatre.|drama"},
        {"friend", "/frɛnd/", "noun|A person you know well and like, who is not family.|My best friend lives next door.|companion,pal,buddy"},
        {"time", "/taɪm/", "noun|The ongoing passing of past, present and future, measured in hours and days.|What time does the train leave?|",
            "verb|To measure how long something takes.|The coach timed each runner.|clock"},
        {"love", "/lʌv/", "noun|A strong feeling of deep affection for someone or something.|Their love for each other grew over the years.|affection,devotion,fondness",
            "verb|To feel deep affection for, or to enjoy very much.|I love walking by the sea.|adore,cherish"},
        {"walk", "/wɔːk/", "verb|To move along on foot at a normal pace.|We walk to school every day.|stroll,stride",
            "noun|A journey on foot, often for pleasure.|Let's go for a walk in the park.|stroll,hike"},
        {"speak", "/spiːk/", "verb|To say words out loud; to talk.|Please speak more slowly.|talk,say"},
        {"write", "/raɪt/", "verb|To put letters or words on paper or a screen, or to create a text.|She wrote a letter to her grandmother.|compose,author"},
        {"read", "/riːd/", "verb|To look at written words and understand them.|I read the newspaper every morning.|",
            "noun|Something that is read, judged by how enjoyable it is.|That novel is a really good read.|"},
        {"music", "/ˈmjuːzɪk/", "noun|Sounds arranged in a pleasing way, made by voices or instruments.|They listened to music all evening.|melody,tune"},
        {"apple", "/ˈæpəl/", "noun|A round fruit with red, green or yellow skin and crisp white flesh.|He ate an apple for lunch.|"},
        {"school", "/skuːl/", "noun|A place where children go to learn.|The school is at the end of our street.|academy",
            "verb|To teach or train someone.|She was schooled at home by her parents.|educate,train"},
        {"city", "/ˈsɪti/", "noun|A large town where many people live and work.|Tokyo is a very busy city.|town,metropolis"},
        {"dream", "/driːm/", "noun|Pictures and stories the mind makes during sleep, or a strong hope.|Her dream is to become a doctor.|ambition,goal,hope",
            "verb|To see pictures in your sleep, or to imagine something you want.|He dreams of sailing around the world.|imagine"},
        {"bright", "/braɪt/", "adjective|Giving out or full of strong light; also quick to learn.|She is a bright student.|shining,brilliant,clever",
            "adverb|In a bright way.|The fire burned bright all night.|brightly"},
        {"quick", "/kwɪk/", "adjective|Moving fast or done in a short time.|He took a quick shower.|fast,rapid,swift"},
        {"game", "/ɡeɪm/", "noun|An activity with rules that people play for fun or to win.|Chess is a game of skill.|match,contest",
            "adjective|Willing to try something new.|I'm game for anything this weekend.|willing"},
        {"travel", "/ˈtrævəl/", "verb|To go from one place to another, especially far away.|They travelled across Europe by train.|journey,tour",
            "noun|The activity of travelling.|Travel broadens the mind.|tourism"},
        {"language", "/ˈlæŋɡwɪdʒ/", "noun|A system of words and grammar that people use to communicate.|English is spoken as a second language by millions.|tongue"},
        {"voice", "/vɔɪs/", "noun|The sound made when a person speaks or sings.|She has a soft voice.|",
            "verb|To say out loud what you think or feel.|Several people voiced their concerns.|express,state"},
        {"word", "/wɜːd/", "noun|A single unit of language that has meaning.|\"Cat\" is a three-letter word.|term",
            "verb|To choose the words used to say something.|She worded the letter carefully.|phrase"},
        {"teacher", "/ˈtiːtʃə/", "noun|A person whose job is to help others learn, especially in a school.|Our teacher explained the lesson again.|instructor,tutor,educator"},
        {"garden", "/ˈɡɑːdən/", "noun|A piece of land near a house where flowers or vegetables are grown.|We grow tomatoes in the garden.|yard",
            "verb|To work in a garden.|My grandparents love to garden.|"},
        {"rain", "/reɪn/", "noun|Water that falls from clouds in drops.|The rain kept us indoors all day.|rainfall,shower",
            "verb|To fall as rain.|It rained all night.|pour"},
        {"learn", "/lɜːn/", "verb|To gain knowledge or a skill by study, practice or experience.|He is learning to swim.|study,master"},
        {"sleep", "/sliːp/", "verb|To rest with your eyes closed and your mind switched off.|The baby slept for ten hours.|doze,slumber",
            "noun|The natural state of rest in which the body is not active.|I need more sleep.|rest,slumber"},
        {"home", "/həʊm/", "noun|The place where someone lives.|After work she went straight home.|house,residence"},
        {"food", "/fuːd/", "noun|Things that people or animals eat.|The food at this restaurant is excellent.|meal,nourishment"},
        {"good", "/ɡʊd/", "adjective|Of high quality, pleasing, or kind.|That was a good film.|fine,excellent,kind",
            "noun|Something that helps or benefits someone.|Eat your vegetables; it's for your own good.|benefit"},
        {"night", "/naɪt/", "noun|The time of darkness between sunset and sunrise.|The stars shine at night.|nighttime"},
        {"sun", "/sʌn/", "noun|The star that gives the earth heat and light.|The sun rises in the east.|"},
    };

    private static final String NOT_FOUND_JSON = "{\"title\":\"No Definitions Found\",\"message\":\"Sorry pal, we couldn't find "
            + "definitions for the word you were looking for.\",\"resolution\":\"You can try the search again at later time or head to the web instead.\"}";
    private static final Pattern TOKEN = Pattern.compile("\\S+");
    private static final Map<String, Map<String, String>> PAIRS = new HashMap<>(); // "en>es" -> word -> word
    private static final Map<String, Set<String>> VOCAB = new HashMap<>();          // lang -> known words
    private static final Map<String, String[]> ENTRIES = new HashMap<>();
    private static final int MAX_PHRASE;

    static {
        int max = 1;
        for (String[] row : WORDS) {
            for (int c = 0; c < LANGS.length; c++) {
                max = Math.max(max, row[c].split(" ").length);
                for (String w : row[c].split(" ")) {
                    if (w.isEmpty()) continue;
                    Set<String> v = VOCAB.computeIfAbsent(LANGS[c], k -> new HashSet<>());
                    v.add(low(w));
                    v.add(norm(w));
                }
            }
        }
        MAX_PHRASE = max;
        for (int pass = 0; pass < 2; pass++) { // exact keys first, accent/mark-free keys as fallback
            for (String[] row : WORDS) {
                for (int c = 1; c < LANGS.length; c++) {
                    PAIRS.computeIfAbsent("en>" + LANGS[c], k -> new HashMap<>()).putIfAbsent(key(row[0], pass), row[c]);
                    if (!row[c].isEmpty()) {
                        PAIRS.computeIfAbsent(LANGS[c] + ">en", k -> new HashMap<>()).putIfAbsent(key(row[c], pass), row[0]);
                    }
                }
            }
        }
        for (String[] e : DICT) ENTRIES.put(e[0], e);
    }

    private final HttpServer server;
    private final ExecutorService pool;

    private StandInServer(HttpServer server, ExecutorService pool) { this.server = server; this.pool = pool; }

    /** Binds 127.0.0.1 on {@code port} (0 = any free port) and starts serving on daemon threads. */
    public static StandInServer start(int port) {
        try {
            InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
            HttpServer s = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            StandInServer me = new StandInServer(s, pool);
            s.createContext("/", me::handle);
            // The dispatcher thread inherits daemon status from the thread that calls start().
            Thread starter = new Thread(s::start, "standin-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return me;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        StandInServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.equals("/translate_a/single") && (method.equals("GET") || method.equals("POST"))) {
                handleTranslate(ex);
            } else if (path.startsWith("/api/v2/entries/") && method.equals("GET")) {
                handleDictionary(ex, path.substring("/api/v2/entries/".length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found");
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, JSON, "{\"error\":" + js("bad request: " + e.getMessage()) + "}");
        } catch (RuntimeException e) {
            send(ex, 500, JSON, "{\"error\":" + js(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    private static void handleTranslate(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if (ex.getRequestMethod().equals("POST")) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        String q = p.get("q");
        if (q == null) {
            send(ex, 400, JSON, "{\"error\":\"missing parameter q\"}");
            return;
        }
        String sl = lang(p.get("sl")), tl = lang(p.get("tl"));
        if (sl.isEmpty()) sl = "auto";
        if (tl.isEmpty()) tl = "en";
        String src = sl.equals("auto") ? detect(q) : sl;
        String out = translate(q, src, tl);
        // The whole input comes back as one segment, even when it holds several sentences, which
        // the service would return as separate segments. The language at index 2 is always one of
        // the four known codes. When detection finds no known word it is "en", not the service's
        // own guess.
        send(ex, 200, JSON, "[[[" + js(out) + "," + js(q) + ",null,null,1]],null," + js(src) + "]");
    }

    private static void handleDictionary(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/", -1);
        String[] entry = null;
        if (parts.length == 2 && lang(decode(parts[0])).equals("en")) {
            entry = ENTRIES.get(low(decode(parts[1]).trim()));
        }
        if (entry == null) {
            send(ex, 404, JSON, NOT_FOUND_JSON);
            return;
        }
        // Unlike the real service, phonetics never carries text or audio, sourceUrls is always
        // empty and no license object is written. A client that reads those fields gets nothing
        // from this stub.
        StringBuilder b = new StringBuilder("[{\"word\":").append(js(entry[0]))
                .append(",\"phonetic\":").append(js(entry[1])).append(",\"phonetics\":[],\"meanings\":[");
        for (int i = 2; i < entry.length; i++) {
            String[] f = entry[i].split("\\|", -1);
            // Each meaning gets exactly one definition, built from the single
            // "partOfSpeech|definition|example|synonyms" string of that meaning. Its own synonym
            // and antonym lists stay empty. The real service often lists several definitions per
            // part of speech, each with its own synonyms.
            b.append(i > 2 ? "," : "").append("{\"partOfSpeech\":").append(js(f[0]))
                    .append(",\"definitions\":[{\"definition\":").append(js(f[1]))
                    .append(",\"example\":").append(js(f[2])).append(",\"synonyms\":[],\"antonyms\":[]}]")
                    .append(",\"synonyms\":[");
            String[] syns = f[3].isEmpty() ? new String[0] : f[3].split(",");
            for (int k = 0; k < syns.length; k++) b.append(k > 0 ? "," : "").append(js(syns[k]));
            b.append("],\"antonyms\":[]}");
        }
        send(ex, 200, JSON, b.append("],\"sourceUrls\":[]}]").toString());
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); } // '+' -> ' '

    /** JSON string literal with quotes, backslashes and control characters escaped. */
    static String js(String s) {
        StringBuilder b = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int esc = "\"\\\n\r\t\b\f".indexOf(c);
            if (esc >= 0) b.append('\\').append("\"\\nrtbf".charAt(esc));
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    // ---------------------------------------------------------------- translation

    /** "en-US" / "es_ES" -> "en" / "es"; null -> "". */
    static String lang(String code) {
        if (code == null) return "";
        String s = code.trim();
        int cut = s.length();
        for (char sep : new char[] {'-', '_'}) {
            int i = s.indexOf(sep);
            if (i >= 0) cut = Math.min(cut, i);
        }
        return low(s.substring(0, cut));
    }

    /** The supported language whose word list holds most of the words; "en" when none match. */
    static String detect(String text) {
        String best = "en";
        int bestCount = 0;
        for (String lang : LANGS) {
            Set<String> vocab = VOCAB.get(lang);
            int n = 0;
            for (String[] t : tokens(text)) {
                if (!t[2].isEmpty() && (vocab.contains(low(t[2])) || vocab.contains(norm(t[2])))) n++;
            }
            if (n > bestCount) {
                best = lang;
                bestCount = n;
            }
        }
        return best;
    }

    static String translate(String text, String sl, String tl) {
        // A language outside the four, such as "fr", or an equal source and target, returns the
        // text unchanged with status 200. The real service would translate it or report the pair
        // as unsupported. A word missing from the tables also passes through as it stands, since
        // the loop below keeps t[2] when no phrase matches.
        if (sl.equals(tl) || !VOCAB.containsKey(sl) || !VOCAB.containsKey(tl)) return text;
        if (!sl.equals("en") && !tl.equals("en")) return translate(translate(text, sl, "en"), "en", tl);
        Map<String, String> map = PAIRS.get(sl + ">" + tl);
        List<String[]> toks = tokens(text);
        StringBuilder out = new StringBuilder();
        String tail = text.substring(lastEnd(text));
        for (int i = 0; i < toks.size(); ) {
            String[] t = toks.get(i);
            int used = 1;
            String result = t[2];
            for (int n = Math.min(MAX_PHRASE, toks.size() - i); n >= 1; n--) {
                String phrase = phrase(toks, i, n);
                String v = phrase == null ? null : lookup(map, phrase);
                if (v != null) {
                    used = n;
                    result = matchCase(t[2], v, tl);
                    break;
                }
            }
            String piece = t[1] + result + toks.get(i + used - 1)[3];
            if (!piece.isEmpty()) {
                if (out.length() > 0 || i == 0) out.append(t[0]);
                out.append(piece);
            }
            i += used;
        }
        return out.append(tail).toString();
    }

    private static int lastEnd(String text) {
        Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.find()) end = m.end();
        return end;
    }

    /** Tokens as {whitespace before, leading punctuation, word, trailing punctuation}. */
    private static List<String[]> tokens(String text) {
        List<String[]> out = new ArrayList<>();
        Matcher m = TOKEN.matcher(text);
        int last = 0;
        while (m.find()) {
            String ws = text.substring(last, m.start()), raw = m.group();
            last = m.end();
            int a = 0, b = raw.length() - 1;
            while (a <= b && !isWordChar(raw.charAt(a))) a++;
            while (b >= a && !isWordChar(raw.charAt(b))) b--;
            if (a > b) out.add(new String[] {ws, raw, "", ""});
            else out.add(new String[] {ws, raw.substring(0, a), raw.substring(a, b + 1), raw.substring(b + 1)});
        }
        return out;
    }

    private static boolean isWordChar(char c) {
        int type = Character.getType(c);
        return Character.isLetterOrDigit(c) || type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }

    /** Words i..i+n-1 joined by spaces, or null when punctuation sits inside the span. */
    private static String phrase(List<String[]> toks, int i, int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) {
            String[] t = toks.get(i + k);
            if (t[2].isEmpty() || (k > 0 && !t[1].isEmpty()) || (k < n - 1 && !t[3].isEmpty())) return null;
            b.append(k > 0 ? " " : "").append(t[2]);
        }
        return b.toString();
    }

    private static String lookup(Map<String, String> map, String phrase) {
        String v = map.get(low(phrase));
        return v != null ? v : map.get(norm(phrase));
    }

    private static String matchCase(String src, String v, String tl) {
        if (v.isEmpty()) return v;
        if (tl.equals("en") && v.equals("i")) v = "I";
        if (src.length() > 1 && src.equals(src.toUpperCase(Locale.ROOT)) && !src.equals(low(src))) {
            return v.toUpperCase(Locale.ROOT);
        }
        if (Character.isUpperCase(src.charAt(0))) return Character.toUpperCase(v.charAt(0)) + v.substring(1);
        return v;
    }

    private static String key(String s, int pass) { return pass == 0 ? low(s) : norm(s); }

    private static String low(String s) { return s.toLowerCase(Locale.ROOT); }

    /** Lower case without accents / vowel marks, for lenient matching ("como" finds "cómo"). */
    private static String norm(String s) {
        return Normalizer.normalize(low(s), Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }
}
