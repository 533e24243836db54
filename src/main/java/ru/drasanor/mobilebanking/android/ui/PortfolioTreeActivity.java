/*
 * Screen that shows the user's portfolio as a tree. onCreate injects the layout and services, then
 * sends a compressed PortfolioRequest that asks for an immediate refresh, with a
 * PortfolioTreeCallback to receive the reply; the refresh button sends the same request again. A
 * loading dialog is shown before each send, and both it and the tree view are held in
 * package-visible fields.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.OfferManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.tree.PortfolioTreeView;
import ru.drasanor.mobilebanking.protocol.product.PortfolioRequest;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.SendParams;

public class PortfolioTreeActivity extends NavigationActivity {

	@InjectService
	private MessageSender messenger;

	@InjectService
	private OfferManager offerService;

	ProgressDialog progressDialog;
	@InjectView(id = R.id.portfolioTreeView)
	PortfolioTreeView  portfolioTreeView;

	static {
		// The logger returned here is not stored.
		Loggers.getLogger(PortfolioTreeActivity.class);
	}

	public PortfolioTreeActivity(){
		super();
		setSelectedItem(R.layout.telebank_toolbar);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injection.injectActivity(this, R.layout.portfolio_tree_activity);
		Injection.inject(this);
		loadPortfolio();
		offerService.addOfferView(this);
	}

	private void loadPortfolio() {
		// Each load opens a new dialog and overwrites this field, so a second refresh before the
		// first reply leaves the field pointing only at the newer dialog.
		progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
		SendParams sendParams = new SendParams().setCompress(true);
		PortfolioRequest portfolioRequest = new PortfolioRequest();
		portfolioRequest.setRefreshImmediately(true);
		messenger.send(portfolioRequest, MemberDescriptor.cast(new PortfolioTreeCallback(this, this)), sendParams);
	}

	@OnClick(id = R.id.preRightButton)
	private void onRefreshButtonClick(View view){
		loadPortfolio();
	}
}
