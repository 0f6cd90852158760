package app.view2;

/**
 * 搭讪操作接口
 */
public interface JallaLixView extends BaseView {


}
