/*
 * Single-method callback that receives a list of OptionItemLike results.
 */
package app.card;

import app.state.OptionItemLike;

import java.util.ArrayList;

public interface ResultListener {


    public void onResult(ArrayList<OptionItemLike> result);
}
