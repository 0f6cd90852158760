package app.editinfo2;

public interface PerfectListener {

    void onLoadFinish();

    void onLoadStart();
}
