package com.app.model.protocol;

import com.app.model.protocol.bean.FastWord;
import java.util.List;

/**
 * The quick replies.
 */
public class FastWordListP extends BaseProtocol {

    /**
     * Same field name as CommondWordP.fast_words, but typed as FastWord, not JallaViaInfo.
     */
    private List<FastWord> fast_words;

    public List<FastWord> getFast_words() {
        return fast_words;
    }

    public void setFast_words(List<FastWord> fast_words) {
        this.fast_words = fast_words;
    }
}
