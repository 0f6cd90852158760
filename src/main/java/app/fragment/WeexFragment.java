package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * The fragment of a script page that the url router keeps while one is shown
 * (BaseUrlRouter.weexFragment).
 */
public class WeexFragment extends Fragment {
}
