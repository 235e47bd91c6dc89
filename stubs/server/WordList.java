/*
 * Stand-in for the translation behind the translate services (which can't be had, and no served
 * package translates): the small bilingual word list stubs/wordlist/en-es.txt. Each word of a text
 * that the list has is replaced by its translation (a capital first letter is kept); every other
 * word, and any text between languages the list doesn't pair, comes back as it was. Shared by the
 * stand-in servers of this package.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WordList {
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    /** The two language codes of the list, as its first line gives them. */
    public final String first;
    public final String second;
    private final Map<String, String> forward = new HashMap<>();
    private final Map<String, String> backward = new HashMap<>();

    private WordList(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String[] languages = null;
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] pair = line.split("\t");
            if (languages == null) {
                languages = pair;
            } else {
                forward.putIfAbsent(pair[0], pair[1]);
                backward.putIfAbsent(pair[1], pair[0]);
            }
        }
        first = languages[0];
        second = languages[1];
    }

    /** The list that ships in stubs/wordlist. */
    public static WordList load() throws IOException {
        try (InputStream in = WordList.class.getResourceAsStream("/wordlist/en-es.txt")) {
            if (in == null) {
                throw new IOException("wordlist/en-es.txt is missing");
            }
            return new WordList(in);
        }
    }

    /** The language of the list that holds more of the text's words (the first one on a tie). */
    public String detect(String text) {
        int firstWords = 0;
        int secondWords = 0;
        for (Matcher m = WORD.matcher(text); m.find(); ) {
            String word = m.group().toLowerCase(Locale.ROOT);
            firstWords += forward.containsKey(word) ? 1 : 0;
            secondWords += backward.containsKey(word) ? 1 : 0;
        }
        return secondWords > firstWords ? second : first;
    }

    /** The text in language to; from may be null (then it is detected). */
    public String translate(String text, String from, String to) {
        String source = from == null || from.isEmpty() ? detect(text) : from;
        Map<String, String> words = source.equals(first) && to.equals(second) ? forward
                : source.equals(second) && to.equals(first) ? backward : null;
        if (words == null) {
            return text;
        }
        StringBuffer out = new StringBuffer();
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            String word = m.group();
            String translation = words.get(word.toLowerCase(Locale.ROOT));
            if (translation == null) {
                translation = word;
            } else if (Character.isUpperCase(word.charAt(0))) {
                translation = Character.toUpperCase(translation.charAt(0)) + translation.substring(1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(translation));
        }
        return m.appendTail(out).toString();
    }
}
