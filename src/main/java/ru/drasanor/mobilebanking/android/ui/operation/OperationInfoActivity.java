package ru.drasanor.mobilebanking.android.ui.operation;

import android.os.Bundle;
import android.view.View;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;

import unnamed.Assert;
import unnamed.FormBinder;
import unnamed.InjectService;
import unnamed.Injector;
import unnamed.ModelDescriptor;
import unnamed.OnClick;
import unnamed.StringChecks;
import unnamed.TextFormatter;

public class OperationInfoActivity extends NavigationActivity {
    @InjectService MobileBankingApplication application;

    // Fills the info views and hides the labels of empty fields
    static void showOperationInfo(OperationInfoActivity activity, OperationMetaType operationType, MetaType processTimeType) {
        new FormBinder(activity, new ModelDescriptor(OperationMetaType.class)).field("processTime").withMetaType(processTimeType)
                .labeledField("ProcessTime", "ProcessTimeLabel").labeledField("Description", "DescriptionLabel").build().bind(operationType);
        new FormBinder(activity, new ModelDescriptor(MetaType.class)).field("name").withFormatter(new TextFormatter())
                .field("description").build().bind(operationType.getMetaType());
        ViewHelper.setVisible(!StringChecks.isBlank(operationType.getMetaType().getDescription()),
                new View[]{activity.findViewById(R.id.descriptionLabel)});
        ViewHelper.setVisible(!StringChecks.isBlank(operationType.getProcessTime()),
                new View[]{activity.findViewById(R.id.processTimeLabel)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.injectActivityAndRegister(this, R.layout.operation_info_activity);
        String operationCode = this.getIntent().getStringExtra("ru.drasanor.mobilebanking.android.OperationCode");
        // The operation code extra is checked before it is handed to the load task.
        Assert.checkNotNull(operationCode, "Extras doesn\'t contain required parameter named \'%s\'!", new Object[]{"ru.drasanor.mobilebanking.android.OperationCode"});
        new OperationInfoLoadTask(this, this).execute(new String[]{operationCode});
    }

    @OnClick(id=2131230787) private void onBackButtonClick(View view) {
        this.finish();
    }
}
