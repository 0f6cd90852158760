package app.parser;

import mvp.BaseView;

/**
 * Adds nothing to the base view contract.
 */
public interface ParserView extends BaseView {
}
