/*
 * Shows a read-only confirmation screen for one operation stage. Each server field becomes a row
 * with an italic display name and a bold value. When the response carries an authentication whose
 * type is not "none", the screen also gets an input block for that authentication and lists the
 * server's validation messages. isValid checks only that block, and getResultModel packs what the
 * user entered into a model named after the operation code and stage. createView must run before
 * isValid or getResultModel, because it is the only place authenticationView is created.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.ui.auth.AuthViewHolder;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.ValidationMessage;
import ru.drasanor.mobilebanking.protocol.security.Authentication;

import unnamed.MessageSender;
import unnamed.ViewField;
import unnamed.ViewFieldFactory;

public class ConfirmationStage extends OperationStage
{

    public ConfirmationStage(Context context, MessageSender messagesender, ConfirmationStageResponse confirmationstageresponse, OperationParameters operationparameters)
    {
        super(context, messagesender, confirmationstageresponse, operationparameters);
        response = confirmationstageresponse;
        authentication = confirmationstageresponse.getAuthentication();
    }

    public final View createView()
    {
        ContentStageLayout stagelayout = new ContentStageLayout(getContext(), true, 0.45F, 0.55F);
        stagelayout.setTitle(getStageResponse().getName());
        DynamicModel adynamicmodel[] = response.getFields();
        int i = adynamicmodel.length;
        for(int j = 0; j < i; j++)
        {
            DynamicModel dynamicmodel = adynamicmodel[j];
            ViewField viewfield = ViewFieldFactory.createLabel(getContext(), R.style.italicText);
            // Appending to a StringBuilder turns a null value into the text "null" instead of
            // throwing, so a field without a display name or value still renders.
            viewfield.set((new StringBuilder()).append(dynamicmodel.getValue("displayName")).toString());
            ViewField viewfield1 = ViewFieldFactory.createLabel(getContext(), R.style.boldText);
            viewfield1.set((new StringBuilder()).append(dynamicmodel.getValue("value")).toString());
            stagelayout.addRow(viewfield.getView(), viewfield1.getView(), null);
        }

        if(needsAuthentication())
        {
            // The holder is created only here, so isValid and getResultModel read a null holder as
            // "no authentication to collect". The session login is passed in to fill the view.
            authenticationView = new AuthViewHolder(getContext(), authentication, settings.getLogin(), true);
            TextView textview = new TextView(getContext());
            textview.setText("\u041F\u043E\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043D\u0438\u0435:");
            textview.setTypeface(Typeface.DEFAULT_BOLD);
            textview.setPadding(ViewHelper.dpToPx(getContext().getResources(), 5), 0, 0, 0);
            stagelayout.addItem(textview);
            errorView = new ErrorTextView(getContext());
            stagelayout.addItem(errorView);
            stagelayout.addItem(authenticationView.getView());
            // Server validation messages are shown only inside this authentication branch. A stage
            // that needs no authentication does not display them here.
            ValidationMessage avalidationmessage[] = response.getValidationInfo().getMessages();
            int k = avalidationmessage.length;
            for(int l = 0; l < k; l++)
            {
                ValidationMessage validationmessage = avalidationmessage[l];
                errorView.appendMessage(validationmessage.getMessage());
            }

        }
        // ContentStageLayout puts added items above the label rows in the order they were added.
        // So the heading, the error view, the auth block and this layout all appear before the
        // fields.
        stagelayout.addItem(LayoutInflater.from(getContext()).inflate(R.layout.exec_operation_confirmable, null));
        View view = stagelayout.build();
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    public final boolean isValid()
    {
        // Clearing first removes the messages shown at build time, so a second attempt only shows
        // errors from the new check.
        if(errorView != null)
            errorView.clearText();
        // With no holder, either because the view was not built or because no authentication is
        // needed, the stage always counts as valid.
        return authenticationView == null || authenticationView.isValid();
    }

    public final boolean needsAuthentication()
    {
        // A stage sent without authentication needs none.
        return authentication != null && !authentication.getType().isNone();
    }

    public final DynamicModel getResultModel()
    {
        DynamicModel dynamicmodel = null;
        // Returns null when no authentication is collected, so callers must accept a null model.
        // For an operation code "pay" at stage 2 the model id is "pay/2".
        if(authenticationView != null && needsAuthentication())
        {
            dynamicmodel = new DynamicModel((new StringBuilder()).append(response.getOperationCode()).append("/").append(response.getStage()).toString());
            // A method-selection type sends the value of the chosen method; any other type sends
            // the raw text the user typed.
            dynamicmodel.setValue("Authorization", authentication.getType().isMethodSelect() ? (Object) authenticationView.getSelectedType().getValue() : (Object) authenticationView.getInput());
        }
        return dynamicmodel;
    }

    public final boolean isFinalStage()
    {
        return false;
    }

    public final void onStageShown()
    {
        // Any warnings in the stage response pop up as a dialog once the stage is on screen.
        showWarnings();
    }

    private ErrorTextView errorView;
    private Authentication authentication;
    private AuthViewHolder authenticationView;
    private ConfirmationStageResponse response;
    /**
     * The session is read once, when the object is built. Its login is used only when the
     * authentication view is created.
     */
    private UserSession settings = MobileBankingApplication.getInstance().getSession();
}
