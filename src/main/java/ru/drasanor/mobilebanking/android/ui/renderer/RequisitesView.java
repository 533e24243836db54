/*
 * A collapsible panel that lists an object's requisite details and lets a logged-in user email
 * them. setValue validates each detail model and inflates one caption/value row per detail, hiding
 * the whole view when there is nothing to show. setObjectIdentity records which object the details
 * belong to. The send button checks the email, builds an EmailRequisitesMessage and sends it, and
 * RequisitesSendCallback closes the progress dialog afterwards. Expanding the panel posts a
 * relayout through CollapsiblePanelUpdater.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.regex.Pattern;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapseListener;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.feedback.EmailRequisitesMessage;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.QueryHelper;
import unnamed.ViewBinder;

public class RequisitesView extends FrameLayout implements CollapseListener {
   /**
    * Package-visible so CollapsiblePanelUpdater can lay it out again.
    */
   @InjectView(id = R.id.collapsiblePanel)
   CollapsiblePanel collapsiblePanel;
   @InjectView(id = R.id.emailEditText)
   private EditText emailEditText;
   @InjectView(id = R.id.errorView)
   private ErrorTextView errorView;
   @InjectView(id = R.id.detailsPlaceHolder)
   private ViewGroup detailsPlaceHolder;
   /**
    * The last array passed to setValue, stored as given.
    */
   private Object[] values;

   /**
    * Set by setObjectIdentity and sent with the email; it is null if setObjectIdentity was never
    * called.
    */
   private ObjectIdentity objectIdentity;
   @InjectService
   private MessageSender messenger;
   @InjectService
   private MobileBankingApplication application;

   /**
    * Opened just before sending and dismissed by RequisitesSendCallback, which is why it is
    * package-visible.
    */
   ProgressDialog progressDialog;

   public RequisitesView(Context context) {
      super(context);
      initView();
   }

   public RequisitesView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
   }

   public RequisitesView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initView();
   }

   private void initView() {
      // Inflation comes before injection so the view ids exist when the annotated fields are
      // filled; the listener and setValue(null) below need those fields.
      LayoutInflater.from(getContext()).inflate(R.layout.requisites_view, this);
      Injection.inject(this);
      collapsiblePanel.setOnCollapsedStateChangedListener(this);
      // The view starts empty and hidden until details arrive.
      setValue(null);
   }

   public void setValue(Object[] values) {
      this.values = values;
      detailsPlaceHolder.removeAllViews();
      // The view is visible only for a non-null, non-empty array; an empty array clears the rows
      // and hides it.
      ViewHelper.setVisible(values != null && values.length != 0, this);
      if (values != null) {
         for (Object value : values) {
            // Any invalid element throws RenderException, and rows already added for earlier
            // elements stay in the placeholder.
            checkArgument(value != null, "Object must be not null!");
            checkArgument(DynamicModel.class.isInstance(value), "Object must be not null!");

            DynamicModel detailModel = ((DynamicModel)value);
            // Each element must be a Detail model with Caption and Value; a model of any other
            // type fails with a message naming that type.
            checkArgument("ru.drasanor.minerva.Detail".equals(detailModel.getType()),
                  String.format("Object has incorrect type '%s'!", detailModel.getType()));
            checkArgument(detailModel.hasProperty("Caption"), "Object hasn't required property named 'Caption'!");
            checkArgument(detailModel.hasProperty("Value"), "Object hasn't required property named 'Value'!");

            DynamicModel model = ((DynamicModel)value);
            View line = LayoutInflater.from(getContext()).inflate(R.layout.requisite_row, null);
            detailsPlaceHolder.addView(line);
            // Each row binds against its own model through an adapter factory built for that
            // model.
            new ViewBinder(line, new DynamicPropertyAdapterFactory(model))
                  .bindProperties("Caption", "Value")
                  .build().useModel(model);
         }
      }
   }

   public void setObjectIdentity(String type, String id) {
      // Both parts are required; a null type or id fails before the stored identity is replaced.
      QueryHelper.checkNotNull(type, "Type must be not null!", new Object[0]);
      QueryHelper.checkNotNull(id, "Id must be not null!", new Object[0]);

      objectIdentity = new ObjectIdentity(type, id);
   }

   @Override
   public final void onToggle(boolean isCollapsed) {
      // Only expanding triggers a relayout, and it is posted so it runs after the current toggle
      // handling; collapsing does nothing here.
      if (!isCollapsed) {
         post(new CollapsiblePanelUpdater(this));
      }
   }

   private static void checkArgument(boolean b, String errorMessageTemplate) {
      if (!b) {
         throw new RenderException(errorMessageTemplate);
      }
   }

   public final Object[] getValues() {
      return values;
   }

   @OnClick(id = R.id.sendButton)
   private void onSendButtonClick(View view) {
      // Sending without a logged-in session throws instead of showing a message to the user.
      if (!application.isLoggedIn()) {
         throw new IllegalStateException("Sending requisites is allowable only for loginned user!");
      }

      // The whole string must be some text, an "@" and more text: "a@b" passes, while "@b" and
      // "ab" fail.
      boolean valid = Pattern.matches(".+@.+", emailEditText.getText().toString());
      // Old errors are cleared on every press, so only the latest result is shown.
      errorView.clearText();
      if (!valid) {
         errorView.appendMessage(getContext().getString(R.string.requisites_view_incorrect_email));
      }
      if (valid) {
         EmailRequisitesMessage message = new EmailRequisitesMessage();
         message.setEmail(emailEditText.getText().toString());
         UserInfo userInfo = application.getSession().getUserInfo();
         // First, last and patronymic names are joined by single spaces, so A, B and C give "A B
         // C"; a null part prints as "null".
         message.setUserName(String.format("%s %s %s", userInfo.getFirstName(), userInfo.getLastName(), userInfo.getPatronymic()));
         message.setObjectIdentity(objectIdentity);

         // The dialog is stored before send so the callback can dismiss it even if the reply
         // arrives at once.
         progressDialog = DialogUtils.showLoadingDialog(getContext(), R.string.loading);

         messenger.send(message, MemberDescriptor.cast(new RequisitesSendCallback(this, getContext())));
      }
   }
}
