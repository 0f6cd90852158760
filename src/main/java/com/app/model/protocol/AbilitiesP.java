package com.app.model.protocol;

import com.app.model.protocol.bean.GroupAbilitie;
import java.util.List;

/**
 * The group abilities the signed-in user has in a chat.
 */
public class AbilitiesP extends BaseProtocol {

    /**
     * Never initialised here, so it is null until set; check it before iterating.
     */
    private List<GroupAbilitie> abilities;

    public List<GroupAbilitie> getAbilities() {
        return abilities;
    }

    public void setAbilities(List<GroupAbilitie> abilities) {
        this.abilities = abilities;
    }
}
