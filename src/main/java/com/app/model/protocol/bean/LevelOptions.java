/*
 * Wraps a list of Level records in a BaseProtocol response; the list is stored and returned as the
 * same reference.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * The permissions of the levels.
 */
public class LevelOptions extends BaseProtocol {

    private List<Level> levels;

    public List<Level> getLevels() {
        return levels;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }
}
