/*
 * A mutable option entry whose shown label depends on its state. State 0 shows the plain label,
 * and any other state shows the selected text wrapped in HTML. All fields are public, so callers
 * may change them directly, and the getters only read them back.
 */
package app.state;

public final class OptionItem implements OptionItemLike {
    public String selectedText;
    /**
     * These defaults matter only for the no-argument constructor, because the full constructor
     * overwrites both kind and state.
     */
    public int kind = 2;
    public int state = 0;
    public String title = null;
    public String label = null;
    public String subtitle = null;

    public OptionItem() {
        this.title = null;
        this.label = null;
        this.subtitle = null;
    }

    public OptionItem(int state, String title, String label, String subtitle, int kind) {
        this.state = state;
        this.kind = kind;
        this.title = title;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override // app.state.OptionItemLike
    public final String getTitle() {
        return this.title;
    }

    @Override // app.state.OptionItemLike
    public final void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    @Override // app.state.OptionItemLike
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // app.state.OptionItemLike
    public final int getState() {
        return this.state;
    }

    @Override // app.state.OptionItemLike
    public final int getKind() {
        return this.kind;
    }

    public OptionItem(String title, String label, String subtitle) {
        this(0, title, label, subtitle, 2);
    }

    /**
     * The byte argument is never read, so this behaves exactly like the three-argument constructor
     * and gives state 0 and kind 2.
     */
    public OptionItem(String title, String label, String subtitle, byte unused) {
        this(title, label, subtitle);
    }

    @Override // app.state.OptionItemLike
    public final String getDisplayLabel() {
        // For example, state 0 with label "A" returns "A". State 1 returns selectedText inside a
        // font color tag, or the text "null" if setSelectedText was never called.
        if (this.state == 0) {
            return this.label;
        }
        return String.format("<font color=\"#FF0000\">%s</font>", this.selectedText);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Null parts appear as the text "null", for example "T,null,S".
        return this.title + "," + this.label + "," + this.subtitle;
    }
}
