/*
 * Adds nothing to BaseView; ParserPresenter holds and returns a view of this type.
 */
package app.parser;

import app.view2.BaseView;

public interface ParserView extends BaseView {
}
