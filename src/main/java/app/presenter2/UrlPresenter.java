/*
 * Keeps a URL for an AudioSpeedView and sends it through the payment API's requestBase when load
 * is called; the reply is not read.
 */
package app.presenter2;

import app.api.AppApi;
import app.api.PaymentApi;
import app.view2.AudioSpeedView;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;

public class UrlPresenter extends DataPresenter {

    public AudioSpeedView view;
    public PaymentApi service;
    public String url = "";

    public UrlPresenter(AudioSpeedView view) {
        this.view = view;
        service = AppApi.getPaymentApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void load() {
        // url starts as an empty string, so calling load before setUrl sends nothing.
        if (url.isEmpty()) {
            return;
        }

        service.requestBase(url, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {

            }
        });
    }

}//end UrlPresenter
