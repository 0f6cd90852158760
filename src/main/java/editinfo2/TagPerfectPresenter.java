/*
 * Builds the tag-editing state from the server option list and the current user's saved tags.
 * setUserOption must run before the adapter reads getTags, since it fills tags with one TagPerfect
 * per option tag in the same order. It also seeds selectedTags with the option tags the user
 * already has.
 */
package editinfo2;

import android.text.TextUtils;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.TagPerfect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagPerfectPresenter extends DataPresenter {
    public TagPerfectView view;
    public EditInfoB editInfo;
    public List<TagPerfect> tags;
    public UserOptionP userOption;
    public List<String> selectedTags;
    public int maxTags = 10;

    public TagPerfectPresenter(TagPerfectView view) {
        new ArrayList<>();
        new HashMap<>();
        this.view = view;
        AppApi.getUserApi();
        tags = new ArrayList<>();
        selectedTags = new ArrayList<>();
    }


    public void setUserOption(UserOptionP userOption) {
        this.userOption = userOption;
        // tags is appended to, not cleared, so each call adds another full set of entries.
        buildTags();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public EditInfoB getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(EditInfoB editInfo) {
        this.editInfo = editInfo;
    }

    public List<TagPerfect> getTags() {
        return tags;
    }

    public void buildTags() {
        List<String> optionTags = userOption.getPersonal_tags().getList();//option标签
        // A user with no personal_tags gets null here, which leaves every tag unselected.
        List<String> userTags = getCurrentUser().getPersonal_tags() == null ? null : getCurrentUser().getPersonal_tags().getList();//用户标签

        for (int i = 0; i < optionTags.size(); i++) {
            tags.add(new TagPerfect(optionTags.get(i), false));
        }

        //已选过的标签设置选中
        if(userTags!=null){
            for (int i = 0; i < optionTags.size(); i++) {
                for(int j=0;j<userTags.size();j++){
                    // Example: options [a, b, c] and user tags [c, a] select indexes 0 and 2 and
                    // make selectedTags [a, c], in option order.
                    if(TextUtils.equals(optionTags.get(i),userTags.get(j))){
                        tags.get(i).setSelect(true);
                        selectedTags.add(optionTags.get(i));
                    }
                }
            }
        }
    }

    public int getMaxTags() {
        return maxTags;
    }
}
