package stub.server;

import java.util.*;

// Minimal JSON reader/writer for the stand-in backend: objects become LinkedHashMap, arrays ArrayList.
final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    /**
     * Text after the first complete value is never read, so trailing characters pass, where JSON
     * allows only whitespace.
     */
    static Object parse(String s) {
        Json j = new Json(s);
        j.ws();
        return j.value();
    }

    private void ws() { while (i < s.length() && s.charAt(i) <= ' ') i++; }

    private Object value() {
        char c = s.charAt(i);
        if (c == '{' || c == '[') {
            boolean obj = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == (obj ? '}' : ']')) i++;
            else while (true) {
                ws();
                if (obj) {
                    String k = str();
                    ws();
                    expect(':');
                    ws();
                    m.put(k, value());
                } else l.add(value());
                ws();
                char e = s.charAt(i++);
                if (e == (obj ? '}' : ']')) break;
                if (e != ',') throw new IllegalArgumentException("bad JSON at " + (i - 1));
            }
            return obj ? m : l;
        }
        if (c == '"') return str();
        for (String w : new String[]{"true", "false", "null"})
            if (s.startsWith(w, i)) {
                i += w.length();
                return w.equals("null") ? null : Boolean.valueOf(w);
            }
        int b = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(b, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + b);
        // An integer beyond the range of a long throws NumberFormatException here, though JSON
        // sets no bound on a number's size.
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : Double.parseDouble(n);
    }

    private String str() {
        expect('"');
        StringBuilder b = new StringBuilder();
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c != '\\') {
                b.append(c);
                continue;
            }
            c = s.charAt(i++);
            if (c == 'u') {
                b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                i += 4;
            } else b.append(switch (c) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> c; });
        }
        return b.toString();
    }

    private void expect(char c) {
        if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    private static void write(StringBuilder b, Object o) {
        // A NaN or infinite Double is appended as NaN or Infinity, which are not valid JSON.
        if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map<?, ?> m) {
            b.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection<?> l) {
            b.append('[');
            for (Object x : l) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                write(b, x);
            }
            b.append(']');
        } else quote(b, o.toString());
    }

    private static void quote(StringBuilder b, String t) {
        b.append('"');
        for (char c : t.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < ' ') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
