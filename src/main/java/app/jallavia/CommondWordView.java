/*
 * View contract for showing loaded common words, inserting a chosen one, and confirming a
 * deletion.
 */
package app.jallavia;

import com.app.model.protocol.CommondWordP;

import app.view2.BaseView;

public interface CommondWordView extends BaseView {
    void insertWord(String word);

    void showWords(CommondWordP commondWordP);

    void onDeleteSuccess();
}
