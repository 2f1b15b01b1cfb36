/*
 * Stores several domain objects in Room columns as JSON text, using Gson for both directions. Each
 * type has a paired to/from converter, and because the class is marked @ProvidedTypeConverter,
 * Room does not create it; an instance must be supplied when the database is built. Null handling
 * differs by type. BelreNiaInfo and BelreNiaNotes pass null through in both directions. Design,
 * ImageDetails, UserParameter and UserParameterV2 reject a null argument, and also throw when Gson
 * produces null, for example from the JSON literal null.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameter;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

@ProvidedTypeConverter
public final class Converters {
    public static final int $stable = 8;

    /**
     * One shared Gson instance, reused by most converters; the Design reader and both
     * BelreNiaNotes converters build a fresh Gson per call instead, with the same default
     * configuration.
     */
    private final Gson gson = new Gson();

    @TypeConverter
    public final Design toDesign(String design) {
        // Throws on a null column value instead of returning null, so a nullable Design column
        // cannot be read through this method.
        Intrinsics.checkNotNullParameter(design, "design");
        Object obj = new Gson().fromJson(design, Design.class);
        // Gson returns null for the JSON text null; this check turns that into an exception so the
        // method never returns null.
        Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(design, Design::class.java)");
        return (Design) obj;
    }

    @TypeConverter
    public final String fromDesign(Design design) {
        Intrinsics.checkNotNullParameter(design, "design");
        String design2 = gson.toJson(design);
        Intrinsics.checkNotNullExpressionValue(design2, "gson.toJson(design)");
        return design2;
    }

    @TypeConverter
    public final BelreNiaInfo toBelreNiaInfo(String value) {
        // A null column maps to a null BelreNiaInfo, and the writer below maps null back, so a
        // null value round-trips unchanged.
        if (value != null) {
            return gson.fromJson(value, BelreNiaInfo.class);
        } else {
            return null;
        }
    }

    @TypeConverter
    public final String fromBelreNiaInfo(BelreNiaInfo value) {
        if (value != null) {
            return gson.toJson(value);
        } else {
            return null;
        }
    }

    @TypeConverter
    public final BelreNiaNotes toBelreNiaNotes(String value) {
        // Same null passthrough as BelreNiaInfo, but parsed with a new Gson instance on each call.
        if (value != null) {
            return new Gson().fromJson(value, BelreNiaNotes.class);
        } else {
            return null;
        }
    }



    @TypeConverter
    public final String fromBelreNiaNotes(BelreNiaNotes value) {

        if (value != null) {
            return new Gson().toJson(value);
        } else {
            return null;
        }
    }
    // ImageDetails

    @TypeConverter
    public final ImageDetails toImageDetails(String value) {
        // Non-null only in both directions: a null argument or a null parse result throws rather
        // than being stored or returned.
        Intrinsics.checkNotNullParameter(value, "value");
        Object obj = gson.fromJson(value, ImageDetails.class);
        Intrinsics.checkNotNullExpressionValue(obj, "gson.fromJson(value, ImageDetails::class.java)");
        return (ImageDetails) obj;
    }

    @TypeConverter
    public final String fromImageDetails(ImageDetails imageDetails) {
        Intrinsics.checkNotNullParameter(imageDetails, "imageDetails");
        String str = gson.toJson(imageDetails);
        Intrinsics.checkNotNullExpressionValue(str, "gson.toJson(imageDetails)");
        return str;
    }

    @TypeConverter
    public final UserParameterV2 toUserParameterV2(String value) {
        // For this non-generic class the TypeToken yields the same Type as the class literal, so
        // parsing is equivalent to passing UserParameterV2.class.
        Intrinsics.checkNotNullParameter(value, "value");

        // Define the type for deserialization
        Type type = new TypeToken<UserParameterV2>() {}.getType();

        // Deserialize JSON to UserParameterV2 object
        Object obj = gson.fromJson(value, type);
        Intrinsics.checkNotNullExpressionValue(obj, "gson.fromJson(value, type)");

        // Cast it to UserParameterV2
        return (UserParameterV2) obj;
    }

    @TypeConverter
    public final String fromUserParameterV2(UserParameterV2 value) {
        // The writer uses the same Type as the reader, so output and input use one field layout.
        Intrinsics.checkNotNullParameter(value, "value");

        // Define the type for serialization
        Type type = new TypeToken<UserParameterV2>() {}.getType();

        // Serialize the object to JSON using Gson
        String json = gson.toJson(value, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, type)");

        return json;
    }


    @TypeConverter
    public final UserParameter toUserParameter(String value) {
        // Same pattern as UserParameterV2: a non-generic TypeToken, with null rejected on input
        // and on the parsed result.
        Intrinsics.checkNotNullParameter(value, "value");

        // Define the type for deserialization
        Type type = new TypeToken<UserParameter>() {}.getType();

        // Deserialize JSON to UserParameter object
        Object obj = gson.fromJson(value, type);
        Intrinsics.checkNotNullExpressionValue(obj, "gson.fromJson(value, type)");

        // Cast it to UserParameter
        return (UserParameter) obj;
    }

    @TypeConverter
    public final String fromUserParameter(UserParameter value) {
        // Serializes with the declared type rather than the runtime class, matching how the reader
        // parses it.
        Intrinsics.checkNotNullParameter(value, "value");

        // Define the type for serialization
        Type type = new TypeToken<UserParameter>() {}.getType();

        // Serialize the object to JSON using Gson
        String json = gson.toJson(value, type);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, type)");

        return json;
    }


}
