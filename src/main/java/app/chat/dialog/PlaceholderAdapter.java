/*
 * Declares an abstract recycler adapter base with no members of its own.
 */
package app.chat.dialog;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

public abstract class PlaceholderAdapter extends BaseRecyclerAdapter<ViewHolder> {
}
