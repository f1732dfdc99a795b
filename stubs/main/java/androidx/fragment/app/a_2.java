// Stand-in for an obfuscated androidx.fragment string helper (no served artifact has this name).
package androidx.fragment.app;

public class a_2 {
    /**
     * Appends the three strings and returns the whole text.
     */
    public static String a(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
