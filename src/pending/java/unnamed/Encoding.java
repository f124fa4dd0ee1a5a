/*
 * Value type for an encoding name: equality and hash use only the non-null name, and toString
 * quotes it.
 */
package unnamed;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    } else {
      this.name = name;
    }
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Encoding)) {
      return false;
    } else {
      Encoding otherEncoding = (Encoding) other;
      return this.name.equals(otherEncoding.name);
    }
  }

  public final int hashCode() {
    // Equal names give equal hashes, so XOR with a fixed constant keeps hashCode consistent with
    // equals.
    return this.name.hashCode() ^ 1000003;
  }

  /**
   * For the name utf-8 this gives Encoding{name="utf-8"}.
   */
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Encoding{name=\"");
    builder.append(this.name);
    builder.append("\"}");
    return builder.toString();
  }
}
