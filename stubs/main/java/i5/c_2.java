package i5;

/**
 * Stand-in for an obfuscated mediation type (i5.c_2), held by a kind-1 TaggedValue.
 */
public class c_2 {
}
