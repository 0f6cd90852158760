package com.app.model.protocol;

import com.app.model.protocol.bean.JallaViaInfo;
import java.util.List;

/**
 * The user's common words.
 */
public class CommondWordP extends BaseProtocol {

    /**
     * Same field name as FastWordListP.fast_words, but it holds JallaViaInfo items, not FastWord.
     */
    private List<JallaViaInfo> fast_words;

    public List<JallaViaInfo> getFast_words() {
        return fast_words;
    }

    public void setFast_words(List<JallaViaInfo> fast_words) {
        this.fast_words = fast_words;
    }
}
