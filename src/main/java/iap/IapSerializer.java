/*
 * Gathers several unrelated roles in one class. It stores an IapCachedResult as JSON, reading and
 * writing it through Json.Default, and falls back to an empty result when the stored data cannot
 * be decoded. It also draws a rectangle outline that is wider than its size on both sides, and
 * lazily builds and caches a cloud-download vector icon. Static helpers reject encoders and
 * decoders that are not JSON-based and wrap a serializer in an inline descriptor. INSTANCE,
 * DEFAULT and SHARED are three separate instances of this class.
 */
package iap;

import app.buffers.BufferHelpers;

import com.velrobex.francecalendar.R;
import com.velrobex.iap.model.IapCachedResult;

import coroutines.Continuation;

import data.LocalDataRepositoryImpl;

import datastore.DataSerializer;

import flags.FlagHolder;

import geometry.Rect;
import geometry.Size;

import graphics.Color;
import graphics.Outline;
import graphics.Shape;
import graphics.SolidColor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import json.Json;
import json.JsonDecoder;
import json.JsonEncoder;

import jvminternal.Intrinsics;
import jvminternal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.measurement.EventSource;
import measurement.FlagRegistry;

import pager.PagerDimens;

import serialinternal.InlineClassDescriptor;
import serialinternal.InlinePrimitiveSerializer;

import stdlib.Unit;

import text.Charsets;
import text.StringsKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import vector.ImageVector;
import vector.PathBuilder;

public final class IapSerializer implements Shape, LocalDataRepositoryImpl, EventSource, DataSerializer {
    /**
     * Null until the first getCloudDownloadIcon call, which then holds the built icon.
     */
    public static ImageVector icon;
    /**
     * A typed array obtained with these ids indexes its values by their position here, so changing
     * the order changes which index each attribute is read from.
     */
    public static final int[] spinnerAttrs = {R.attr.ms_alignLabels, R.attr.ms_arrowColor, R.attr.ms_arrowSize,
            R.attr.ms_baseColor, R.attr.ms_enableErrorLabel, R.attr.ms_enableFloatingLabel, R.attr.ms_error,
            R.attr.ms_errorColor, R.attr.ms_floatingLabelColor, R.attr.ms_floatingLabelText, R.attr.ms_highlightColor,
            R.attr.ms_hint, R.attr.ms_hintColor, R.attr.ms_multiline, R.attr.ms_nbErrorLines, R.attr.ms_thickness,
            R.attr.ms_thickness_error, R.attr.ms_typeface};
    public static final IapSerializer INSTANCE = new IapSerializer();
    public static final IapSerializer DEFAULT = new IapSerializer();
    public static final int[] numberPickerAttrs = {R.attr.npv_AlternativeHint, R.attr.npv_AlternativeTextArrayWithMeasureHint,
            R.attr.npv_AlternativeTextArrayWithoutMeasureHint, R.attr.npv_DividerColor, R.attr.npv_DividerHeight,
            R.attr.npv_DividerMarginLeft, R.attr.npv_DividerMarginRight, R.attr.npv_EmptyItemHint, R.attr.npv_HintText,
            R.attr.npv_ItemPaddingHorizontal, R.attr.npv_ItemPaddingVertical, R.attr.npv_MarginEndOfHint,
            R.attr.npv_MarginStartOfHint, R.attr.npv_MaxValue, R.attr.npv_MinValue,
            R.attr.npv_RespondChangeInMainThread, R.attr.npv_RespondChangeOnDetached, R.attr.npv_ShowDivider,
            R.attr.npv_ShownCount, R.attr.npv_TextArray, R.attr.npv_TextColorHint, R.attr.npv_TextColorNormal,
            R.attr.npv_TextColorSelected, R.attr.npv_TextEllipsize, R.attr.npv_TextSizeHint, R.attr.npv_TextSizeNormal,
            R.attr.npv_TextSizeSelected, R.attr.npv_WrapSelectorWheel};
    public static final IapSerializer SHARED = new IapSerializer();

    /**
     * Builds a descriptor with the given name whose element serializer wraps the one passed in.
     */
    public static final InlineClassDescriptor inlinePrimitiveDescriptor(String name, KSerializer serializer) {
        return new InlineClassDescriptor(name, new InlinePrimitiveSerializer(serializer));
    }

    /**
     * Only checks the type and keeps no result; a non-JSON encoder raises IllegalStateException
     * with its class in the message.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder == null) {
            throw new IllegalStateException(Intrinsics.concat(Reflection.getOrCreateKotlinClass(encoder.getClass()),
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "));
        }
    }

    /**
     * Same check as requireJsonEncoder for decoders, but it returns the cast decoder for the
     * caller to use.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new IllegalStateException(Intrinsics.concat(Reflection.getOrCreateKotlinClass(decoder.getClass()),
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "));
        }
        return jsonDecoder;
    }

    // Builds the icon on first use and caches it.
    public static final ImageVector getCloudDownloadIcon() {
        // Later calls return the cached icon without rebuilding the path.
        ImageVector cached = IapSerializer.icon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.CloudDownload");
        SolidColor fill = new SolidColor(Color.BLACK);
        PathBuilder path = new PathBuilder();
        // The first subpath traces the cloud. Relative commands move from the current point: the
        // curve ending at (0, 14) is followed by a relative curve to (6, 20), and then a
        // horizontal line of 13 to (19, 20).
        path.moveTo(19.35F, 10.04F);
        path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
        path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
        path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
        path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
        path.horizontalLineToRelative(13.0F);
        path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
        path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
        path.close();
        // The second subpath is a downward arrow, traced from (17, 13) to (12, 18), (7, 13), (10,
        // 13), (10, 9), (14, 9), (14, 13) and back to (17, 13).
        path.moveTo(17.0F, 13.0F);
        path.lineToRelative(-5.0F, 5.0F);
        path.lineToRelative(-5.0F, -5.0F);
        path.horizontalLineToRelative(3.0F);
        path.verticalLineTo(9.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineToRelative(4.0F);
        path.horizontalLineToRelative(3.0F);
        path.close();
        ImageVector.Builder.addPath(builder, path.nodes, fill);
        // Caches the built icon and returns it.
        return IapSerializer.icon = builder.build();
    }

    @Override
    public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        // The rectangle is widened by overflow pixels on both the left and right and keeps the
        // full height; for example, a size of 300 by 200 px with an overflow of 8 px gives the
        // rectangle (-8, 0, 308, 200).
        float overflow = density.toPx(PagerDimens.overflow);
        return new Outline.Rectangle(new Rect(-overflow, 0.0f, Size.width(size) + overflow, Size.height(size)));
    }

    @Override
    public Object getDefaultValue() {
        // Value used when nothing has been stored yet; readFrom returns the same value when
        // decoding fails.
        return new IapCachedResult(0);
    }

    @Override
    public Object getResultCode() {
        List list = FlagRegistry.flags;
        // Reads the value from the flag holder, casts it to int and returns it boxed.
        return Integer.valueOf((int) FlagHolder.instance.zza().zzC());
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        IapCachedResult iapCachedResult;
        Json json = Json.Default;
        try {
            KSerializer<IapCachedResult> serializer = IapCachedResult.Companion.serializer();
            // Reads the whole stream into memory before decoding it as UTF-8 text.
            byte[] bytes = BufferHelpers.readAllBytes(inputStream);
            iapCachedResult = (IapCachedResult) json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
        } catch (SerializationException e) {
            // JSON that is malformed or does not match the model reads as the default result
            // instead of failing; other exceptions are not caught here.
            e.printStackTrace();
            iapCachedResult = new IapCachedResult(0);
        }
        return iapCachedResult;
    }

    @Override
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException {
        IapCachedResult iapCachedResult = (IapCachedResult) obj;
        // Uses the same Json.Default configuration and serializer as readFrom, so data written
        // here can be read back.
        outputStream.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(IapCachedResult.Companion.serializer(), iapCachedResult)));
        // Returns Unit to signal that the write finished without a value.
        return Unit.INSTANCE;
    }
}
