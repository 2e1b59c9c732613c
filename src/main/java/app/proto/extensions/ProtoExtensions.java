/*
 * Builds twelve protobuf extension descriptors in a static block and adds them all to a registry
 * in registerAllExtensions. ProtoExtensionFactory builds each one from the default instance of the
 * message it extends, a default value, a field number, a field type and a value class. Only
 * intExtension is a scalar field (INT32); every other field, whatever its name, is a MESSAGE. Most
 * hold ProtoMessageDefault, and classExtension holds WidgetCallback. Each pair of extended message
 * and field number is distinct, even though number 150 appears eight times.
 */
package app.proto.extensions;

import app.proto.model.DataStatusState;
import app.proto.model.Details;
import app.proto.model.ItemOptions;
import app.proto.model.ProtoFieldKind;
import app.proto.model.ProtoFileTypes;
import app.proto.model.ProtoMessageDefault;
import app.proto.model.ProtoType;
import app.proto.model.ProtoTypeKind;
import app.proto.model.ProtoValueParameter;
import app.proto.model.UserIconLambda;
import app.proto.model.WidgetCallback;

import app.proto.runtime.ProtoExtension;
import app.proto.runtime.ProtoExtensionFactory;
import app.proto.runtime.ProtoExtensionRegistry;
import app.proto.runtime.ProtoFieldType;

public abstract class ProtoExtensions {
    public static final ProtoExtension bytesExtension;
    public static final ProtoExtension stringExtension;
    public static final ProtoExtension classExtension;
    public static final ProtoExtension typeExtension;
    public static final ProtoExtension longExtension;
    public static final ProtoExtension enumExtension;
    public static final ProtoExtension messageExtension;
    public static final ProtoExtension intExtension;
    public static final ProtoExtension floatExtension;
    public static final ProtoExtension boolExtension;
    public static final ProtoExtension doubleExtension;
    public static final ProtoExtension packageExtension;

    static {
        // Unlike create, createWithDefault takes two values before the field number; here they are
        // 0 and null, with Integer.class as the value class.
        intExtension = ProtoExtensionFactory.createWithDefault(UserIconLambda.defaultInstance, 0, null, 151, ProtoFieldType.INT32, Integer.class);
        // Number 150 recurs below, but each use extends a different message type: Details,
        // ProtoFileTypes, ProtoTypeKind, ProtoFieldKind, DataStatusState, ProtoValueParameter,
        // ProtoType and ItemOptions.
        messageExtension = ProtoExtensionFactory.create(Details.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        packageExtension = ProtoExtensionFactory.create(ProtoFileTypes.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        typeExtension = ProtoExtensionFactory.create(ProtoTypeKind.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        // ProtoFieldKind is extended here and by the next three fields, each under its own number:
        // 150, then 152, 153 and 151.
        enumExtension = ProtoExtensionFactory.create(ProtoFieldKind.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        stringExtension = ProtoExtensionFactory.create(ProtoFieldKind.defaultInstance, ProtoMessageDefault.defaultInstance, 152, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        bytesExtension = ProtoExtensionFactory.create(ProtoFieldKind.defaultInstance, ProtoMessageDefault.defaultInstance, 153, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        // Passes the WidgetCallback default instance twice, as both values that come before the
        // field number.
        classExtension = ProtoExtensionFactory.createWithDefault(ProtoFieldKind.defaultInstance, WidgetCallback.defaultInstance, WidgetCallback.defaultInstance, 151, ProtoFieldType.MESSAGE, WidgetCallback.class);
        boolExtension = ProtoExtensionFactory.create(DataStatusState.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        doubleExtension = ProtoExtensionFactory.create(ProtoValueParameter.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        floatExtension = ProtoExtensionFactory.create(ProtoType.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
        longExtension = ProtoExtensionFactory.create(ItemOptions.defaultInstance, ProtoMessageDefault.defaultInstance, 150, ProtoFieldType.MESSAGE, ProtoMessageDefault.class);
    }

    /**
     * Adds each of the twelve extensions once, in the order the static block creates them. Class
     * initialization has finished before this static method runs, so no field is still null here.
     */
    public static void registerAllExtensions(ProtoExtensionRegistry protoExtensionRegistry) {
        protoExtensionRegistry.add(intExtension);
        protoExtensionRegistry.add(messageExtension);
        protoExtensionRegistry.add(packageExtension);
        protoExtensionRegistry.add(typeExtension);
        protoExtensionRegistry.add(enumExtension);
        protoExtensionRegistry.add(stringExtension);
        protoExtensionRegistry.add(bytesExtension);
        protoExtensionRegistry.add(classExtension);
        protoExtensionRegistry.add(boolExtension);
        protoExtensionRegistry.add(doubleExtension);
        protoExtensionRegistry.add(floatExtension);
        protoExtensionRegistry.add(longExtension);
    }
}
