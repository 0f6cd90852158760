/*
 * View callback receiving banner, floating and dialog advert data as Fish objects.
 */
package app.view2;

import com.app.model.protocol.bean.Fish;

import java.util.List;

public interface AdCallback extends BaseView {


    void onAdBanner(List<Fish> banners);

    void onAdFloat(Fish fish);

    void onAdDialog(Fish advert);
}
