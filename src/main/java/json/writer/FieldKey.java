package json.writer;

/**
 * The key a field is written under: a writer puts the value out under this name.
 */
public final class FieldKey {
  public final String name;

  public FieldKey(String name) {
    this.name = name;
  }
}
