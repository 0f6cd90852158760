package com.talnotix.hcx.dynamic;

import static org.junit.Assert.*;

import android.app.Activity;

import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.Store;

@RunWith(AppTestRunner.class)
public class FeedTest {

    Store store = Backend.get().store;

    @Test
    public void feedTabShowsThePosts() {
        App.signIn(App.newUser("看客", 1));
        Activity main = App.launch();
        App.click(main.findViewById(com.bravatro.assemble.R.id.tv_tab_feed));
        App.settle();
        System.out.println("TEXTS " + App.texts(main.getWindow().getDecorView()));
        app.dynamic.DynamicFragment f = (app.dynamic.DynamicFragment) ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("feed");
        System.out.println("FRAG " + f + " pres " + f.presenter + " n " + (f.presenter == null ? -1 : f.presenter.getDynamics().size()) + " rv " + f.recyclerView + " ad " + f.adapter + " root " + f.rootView + " view " + f.getView());
        if (f.recyclerView != null) System.out.println("RV h " + f.recyclerView.getHeight() + " kids " + f.recyclerView.getChildCount() + " vis " + f.recyclerView.isShown());
    }
}
