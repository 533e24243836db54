/*
 * Shows the details of one operation. onCreate reads the operation code from the launching intent
 * and starts an OperationInfoLoadTask with it. The static showOperationInfo helper takes the
 * activity as an argument, binds a loaded operation meta type into the layout's views and sets the
 * label visibility. Because the helper is static, it can be called with an activity from outside
 * an instance method.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.os.Bundle;
import android.view.View;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;

import unnamed.QueryHelper;
import unnamed.InjectService;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.ReflectionUtils;
import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class OperationInfoActivity extends NavigationActivity {
    @InjectService MobileBankingApplication application;

    // Fills the info views and hides the labels of empty fields
    static void showOperationInfo(OperationInfoActivity activity, OperationMetaType operationType, MetaType processTimeType) {
        // Binds the operation type's processTime, shown through the given processTimeType, and its
        // description to the views found by the listed tags.
        new ViewBinder(activity, new BeanPropertyAdapterFactory(OperationMetaType.class)).bindProperty("processTime").useMetaType(processTimeType)
                .bindToViewTag("ProcessTime", "ProcessTimeLabel").bindToViewTag("Description", "DescriptionLabel").build().bind(operationType);
        // The nested meta type supplies the name, which TextTruncateConverter shortens, and its
        // own description.
        new ViewBinder(activity, new BeanPropertyAdapterFactory(MetaType.class)).bindProperty("name").withConverter(new TextTruncateConverter())
                .bindProperty("description").build().bind(operationType.getMetaType());
        // The description label depends on the nested meta type's description, not on the
        // operation type itself.
        ViewHelper.setVisible(!ReflectionUtils.isBlank(operationType.getMetaType().getDescription()),
                new View[]{activity.findViewById(R.id.descriptionLabel)});
        ViewHelper.setVisible(!ReflectionUtils.isBlank(operationType.getProcessTime()),
                new View[]{activity.findViewById(R.id.processTimeLabel)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and with this screen's layout id, before the intent extra is
        // read or any task is started.
        Injection.injectActivityAndRegister(this, R.layout.operation_info_activity);
        String operationCode = this.getIntent().getStringExtra("ru.drasanor.mobilebanking.android.OperationCode");
        // With no operation code nothing can be loaded, so the check runs before the task is
        // created.
        QueryHelper.checkNotNull(operationCode, "Extras doesn\'t contain required parameter named \'%s\'!", new Object[]{"ru.drasanor.mobilebanking.android.OperationCode"});
        // The task gets the activity twice and the code as its only parameter.
        new OperationInfoLoadTask(this, this).execute(new String[]{operationCode});
    }

    @OnClick(id=2131230787) private void onBackButtonClick(View view) {
        // The back button only closes this screen.
        this.finish();
    }
}
