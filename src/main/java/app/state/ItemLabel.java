/*
 * Getter-only contract for an item's label and four further text values.
 */
package app.state;

public interface ItemLabel {
    String getFirst();

    String getFourth();

    String getLabel();

    String getSecond();

    String getThird();
}
