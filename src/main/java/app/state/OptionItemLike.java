/*
 * Contract for a selectable option whose display text depends on its state.
 */
package app.state;

public interface OptionItemLike {
    String getDisplayLabel();

    int getKind();

    int getState();

    String getSubtitle();

    String getTitle();

    void setSelectedText(String str);
}
