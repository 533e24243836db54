/*
 * Builds an editable form for one input stage from the field descriptors the server sends.
 * initialize must run before createView. It fetches the operation metadata and keeps only the
 * properties the response lists, in that order, setting each one's readonly flag and list ticket.
 * It then fetches every value list, one blocking request at a time, into choices. createView turns
 * each property into a label plus a combo box, a multi-choice box or a plain field, and attaches
 * validators through a ViewBinder. It then loads the server's current values and shows the
 * server's validation messages. getResultModel writes the form back into that same model; if
 * saving fails, it shows per-field errors and rethrows.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ErrorDisplayManager;
import ru.drasanor.mobilebanking.android.ui.support.ErrorKeyType;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceComboBox;
import ru.drasanor.mobilebanking.dynamic.meta.Constraint;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.dynamic.meta.SimpleTypes;
import ru.drasanor.mobilebanking.dynamic.meta.ValuesSource;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.InputStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.ListRequest;
import ru.drasanor.mobilebanking.protocol.operation.ListResponse;
import ru.drasanor.mobilebanking.protocol.operation.ValidationMessage;

import unnamed.Binder;
import unnamed.ComboBoxField;
import unnamed.CompositeValidator;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.IdentityConverter;
import unnamed.MessageSender;
import unnamed.MultipleChoiceField;
import unnamed.PropertyAccessors;
import unnamed.SendParams;
import unnamed.ServiceFailureException;
import unnamed.ValidatorFactory;
import unnamed.ViewBinder;
import unnamed.ViewField;
import unnamed.ViewFieldFactory;

public final class InputStage extends OperationStage
{

    public InputStage(Context context, MessageSender messagesender, InputStageResponse inputstageresponse, OperationParameters operationparameters)
    {
        super(context, messagesender, inputstageresponse, operationparameters);
        // Maps a values-source id to the item list fetched for it. loadChoices fills it and
        // createView reads it when it populates the combo boxes.
        choices = new HashMap();
        response = inputstageresponse;
        // Errors are matched to views by view tag. createView sets each tag to the property name,
        // and server messages are keyed the same way.
        viewTagRegistry = new ErrorDisplayManager(ErrorKeyType.VIEW_TAG);
    }

    public final void initialize()
    {
        // A blocking network call through loadOperationMetaType. Calling initialize on the UI
        // thread would freeze the screen while it runs.
        OperationMetaType operationmetatype = loadOperationMetaType(response.getOperationCode());
        InputStageResponse inputstageresponse = response;
        // The stage type id joins operation code and stage with a slash, for example "transfer/1".
        // buildModel reuses this id for the form model.
        MetaType metatype = new MetaType((new StringBuilder()).append(inputstageresponse.getOperationCode()).append("/").append(inputstageresponse.getStage()).toString());
        metatype.setName(inputstageresponse.getName());
        metatype.setDescription(inputstageresponse.getName());
        ArrayList arraylist = new ArrayList();
        DynamicModel adynamicmodel[] = inputstageresponse.getFields();
        int i = adynamicmodel.length;
        for(int j = 0; j < i; j++)
        {
            DynamicModel dynamicmodel = adynamicmodel[j];
            String s = (String)dynamicmodel.getValue("name");
            // The property object from the operation metadata is changed in place. The response
            // decides which properties appear and whether each is readonly.
            MetaProperty metaproperty = operationmetatype.getMetaType().findProperty(s);
            metaproperty.setReadonly(((Boolean)dynamicmodel.getValue("readonly")).booleanValue());
            if(metaproperty.hasValuesSource())
            {
                // The response's per-field "ticket" becomes the source id, so each list request in
                // loadChoices uses the value the server gave for this stage.
                String s1 = (String)dynamicmodel.getValue("ticket");
                metaproperty.getValuesSource().setSourceId(s1);
            }
            arraylist.add(metaproperty);
        }

        metatype.setProperties((MetaProperty[])arraylist.toArray(new MetaProperty[arraylist.size()]));
        metaType = metatype;
        // Sends one list request per property that has a values source, all before any view
        // exists.
        loadChoices(metaType);
    }

    public final View createView()
    {
        LinearStageRenderer linearstagerenderer = new LinearStageRenderer(getContext());
        linearstagerenderer.setTitle(getStageResponse().getName());
        // The cast requires the stage's context to be an Activity.
        ViewBinder viewbinder = new ViewBinder((Activity)getContext(), new DynamicPropertyAdapterFactory(metaType));
        ErrorTextView errortextview = new ErrorTextView(getContext());
        linearstagerenderer.setHeader(errortextview);
        // Errors whose key matches no registered view are shown in the header error view.
        viewTagRegistry.setFallbackErrorView(errortextview);
        MetaProperty ametaproperty[] = metaType.getProperties();
        int i = ametaproperty.length;
        for(int j = 0; j < i; j++)
        {
            MetaProperty metaproperty = ametaproperty[j];
            ViewField viewfield = ViewFieldFactory.createDescriptionLabel(getContext(), R.style.operationFieldLabel, metaproperty.getDescription());
            viewfield.set(metaproperty.getDisplayName());
            View view = viewfield.getView();
            Context context = getContext();
            ViewField obj;
            if(metaproperty.hasValuesSource())
            {
                ValuesSource valuessource = metaproperty.getValuesSource();
                // Array properties get a multi-choice box whose value is an Object array.
                // Single-valued ones get a combo box whose value is converted to the property's
                // simple type.
                if(metaproperty.isArray())
                {
                    MultipleChoiceComboBox multiplechoicecombobox = new MultipleChoiceComboBox(context);
                    multiplechoicecombobox.setData((List)choices.get(valuessource.getSourceId()));
                    obj = new MultipleChoiceField(multiplechoicecombobox, Object[].class);
                } else
                {
                    ComboBox combobox = new ComboBox(context);
                    // Free text can be typed only when the source allows values outside the list.
                    combobox.setEditTextEnabled(valuessource.isAllowNonListValue());
                    List list = (List)choices.get(valuessource.getSourceId());
                    Class class1 = SimpleTypes.forName(metaproperty.getType());
                    // Simple item types are listed as they are. Complex items are read through the
                    // source's key property.
                    if(SimpleTypes.isSimpleType(valuessource.getItemType()))
                        combobox.setData(list);
                    else
                        combobox.setData(list, PropertyAccessors.accessorFor(valuessource.getKeyProperty(), valuessource.getItemType()));
                    obj = new ComboBoxField(combobox, class1);
                }
            } else
            {
                obj = ViewFieldFactory.createField(context, metaproperty.getType(), metaproperty.getHint(), metaproperty.isReadonly());
            }
            View view1 = obj.getView();
            view1.setEnabled(!metaproperty.isReadonly());
            view1.setFocusable(!metaproperty.isReadonly());
            // The tag is the property name, which is the key the error registry and the server's
            // messages use to find this view.
            view1.setTag(metaproperty.getName());
            ErrorTextView errortextview1 = new ErrorTextView(getContext());
            viewTagRegistry.registerErrorView(view1, errortextview1);
            viewbinder.bindPropertyAdapter(metaproperty.getName(), obj);
            // Validators are skipped only for a non-simple property whose list source also accepts
            // free text. Every other property gets its constraints turned into validators.
            boolean flag = metaproperty.hasValuesSource() && !SimpleTypes.isSimpleProperty(metaproperty) && metaproperty.getValuesSource().isAllowNonListValue();
            if(!flag)
            {
                ArrayList arraylist = new ArrayList();
                Constraint aconstraint[] = metaproperty.getConstraints();
                int k = aconstraint.length;
                for(int l = 0; l < k; l++)
                {
                    Constraint constraint = aconstraint[l];
                    arraylist.add(ValidatorFactory.createValidator(constraint));
                }

                CompositeValidator compositevalidator = new CompositeValidator(arraylist);
                compositevalidator.stop(true);
                viewbinder.withValidator(compositevalidator);
            }
            if(metaproperty.hasValuesSource() && metaproperty.isArray())
                viewbinder.withConverter(IdentityConverter.getInstance());
            linearstagerenderer.addRow(view, view1, errortextview1);
        }

        formController = viewbinder.build();
        // Each descriptor contributes one entry, for example a field named amount with value 100
        // gives amount=100. load then fills the views from this model.
        model = buildModel(metaType.getId(), response.getFields());
        formController.load(model);
        View view2 = linearstagerenderer.build();
        view2.setBackgroundColor(getContext().getResources().getColor(R.color.input_stage_bg));
        // Runs after every view is registered with the error registry, so each message can find
        // its tagged view.
        showValidationMessages();
        return view2;
    }

    public final DynamicModel getResultModel()
    {
        try
        {
            // Errors from an earlier attempt are cleared before the new save.
            viewTagRegistry.clearErrors();
            formController.save(model);
        }
        catch(ServiceFailureException servicefailureexception)
        {
            List list = servicefailureexception.getFailure().getErrors();
            viewTagRegistry.showErrors(list);
            viewTagRegistry.focusFirstError();
            // The failure is rethrown after the errors are shown, so the caller still sees that
            // the save failed and must handle the exception.
            throw servicefailureexception;
        }
        // This is the same model instance loaded in createView, now holding the user's input.
        return model;
    }

    public final boolean isFinalStage()
    {
        return false;
    }

    public final void onStageShown()
    {
        showWarnings();
    }

    private void showValidationMessages()
    {
        ValidationMessage avalidationmessage[] = response.getValidationInfo().getMessages();
        int i = avalidationmessage.length;
        for(int j = 0; j < i; j++)
        {
            ValidationMessage validationmessage = avalidationmessage[j];
            viewTagRegistry.showError(validationmessage.getKey(), validationmessage.getMessage());
        }

        // Focus moves to the first field that has an error, if there is one.
        viewTagRegistry.focusFirstError();
    }

    private static DynamicModel buildModel(String s, DynamicModel adynamicmodel[])
    {
        DynamicModel dynamicmodel = new DynamicModel(s);
        int i = adynamicmodel.length;
        for(int j = 0; j < i; j++)
        {
            DynamicModel dynamicmodel1 = adynamicmodel[j];
            String s1 = (String)dynamicmodel1.getValue("name");
            dynamicmodel.setValue(s1, dynamicmodel1.getValue("value"));
        }

        return dynamicmodel;
    }

    private void loadChoices(MetaType metatype)
    {
        MetaProperty ametaproperty[] = metatype.getProperties();
        int i = ametaproperty.length;
        for(int j = 0; j < i; j++)
        {
            MetaProperty metaproperty = ametaproperty[j];
            if(!metaproperty.hasValuesSource())
                continue;
            String s = metaproperty.getValuesSource().getSourceId();
            SendParams sendparams = (new SendParams()).setCompress(true);
            // Each call blocks until its list arrives. Two properties with the same source id
            // fetch it twice, and the second result replaces the first in choices.
            List list = Arrays.asList(((ListResponse)getMessenger().call(new ListRequest(s), sendparams)).getItems());
            choices.put(s, list);
        }

    }

    private Binder formController;
    private Map choices;
    private InputStageResponse response;
    private DynamicModel model;
    private MetaType metaType;
    private ErrorDisplayManager viewTagRegistry;
}
