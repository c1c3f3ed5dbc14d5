/*
 * Click listener tied to one promotion entry. On each click it turns the entry's buttonLink into
 * an absolute URL with AppUrls.absoluteUrl. It then passes that URL to a new
 * ActivityWebViewClient's shouldOverrideUrlLoading with a null WebView, so the client's URL
 * routing handles the link without any WebView. The return value is discarded.
 */
package com.melvelia.main.ui.fragment.main.customer;

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
final class PromotionClickListener implements android.view.View.OnClickListener {
  private final IntroForMainFragment fragment;

  private final com.melvelia.main.db.model.UpdateAssets.DataBean.PromotionsBean bean;

  private PromotionClickListener(IntroForMainFragment fragment,
      com.melvelia.main.db.model.UpdateAssets.DataBean.PromotionsBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public static android.view.View.OnClickListener create(IntroForMainFragment fragment,
      com.melvelia.main.db.model.UpdateAssets.DataBean.PromotionsBean bean) {
    return new PromotionClickListener(fragment, bean);
  }

  @Override public void onClick(android.view.View view) {
    com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view,this);new com.melvelia.main.ui.webview.ActivityWebViewClient(fragment.getActivity()).shouldOverrideUrlLoading(null, com.melvelia.main.app.AppUrls.absoluteUrl(bean.buttonLink));
    com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
  }
}
