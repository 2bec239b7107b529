package com.telletia.irm.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.irm.BuildConfig;
import com.telletia.irm.R;
import com.telletia.irm.di.component.ActivityComponent;
import com.telletia.irm.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Shows the help page in a web view; its back button returns to the previous screen.
 */
public class AboutFragment extends BaseFragment implements AboutMvpView {

    @Inject
    AboutMvpPresenter<AboutMvpView, AboutMvpInteractor> mPresenter;

    @BindView(R.id.webView)
    WebView webView;

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BuildConfig.HELP_URL);
    }

    @OnClick(R.id.nav_back_btn)
    void onNavBackClick() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
