/*
 * Supplies planet-style views for a list of users. getCount reads the list size. getLevel cycles
 * positions through levels 0 to 9. getView builds a new PlanetView for each request from the
 * user's planet bitmap, location and age, with a fixed size and top padding. updateView does
 * nothing, so a view keeps what it was built with.
 */
package app.telrinex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.bean.User;
import com.app.views.soulplanet.view.PlanetView;

import java.util.ArrayList;

import display.DensityUtil;
import app.planet.PlanetBaseAdapter;

public class PlanetAdapter extends PlanetBaseAdapter {

    public ArrayList<User> users;

    public PlanetAdapter(ArrayList<User> users) {
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public int getLevel(int position) {
        // Levels repeat every ten positions; for example, position 23 gets level 3.
        return position % 10;
    }

    @Override
    public View getView(Context mContext, int position, ViewGroup container) {
        PlanetView view = new PlanetView(mContext, users.get(position).getPlanetBitmap());
        view.setSign("");
        view.setStarColor(0xff000000);
        view.setHasShadow(false);
        // The first text is empty, and the second joins location and age with a full-width comma,
        // giving "location，age".
        view.setTexts("", users.get(position).getLocation_text() + "，" + users.get(position).getAge());
        view.setMatchColor(16777215);
        // The fixed 50 by 85 dp size and the 20 dp top padding are converted to pixels for the
        // context's screen density.
        int width = DensityUtil.dp2px(mContext, 50);
        int height = DensityUtil.dp2px(mContext, 85);
        int paddingTop = DensityUtil.dp2px(mContext, 20);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setPadding(0, paddingTop, 0, 0);
        return view;
    }

    @Override
    public void updateView(View view, int position) {

    }
}
