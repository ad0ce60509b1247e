package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcel form shared by the models: an object travels as its Gson JSON, so every field that the
 * server sends or the app sets survives a trip through an Intent or a saved state.
 */
final class JsonParcel {

	/**
	 * One shared instance. Gson is thread-safe, so parcels built on any thread can use it.
	 */
	private static final Gson GSON = new Gson();

	private JsonParcel() {
	}

	static void write(Parcel dest, Object value) {
		dest.writeString(GSON.toJson(value));
	}

	static <T> Parcelable.Creator<T> creator(final Class<T> type) {
		return new Parcelable.Creator<T>() {
			@Override
			public T createFromParcel(Parcel source) {
				// Parses as the class given to creator(), whatever runtime class was written.
				return GSON.fromJson(source.readString(), type);
			}

			@Override
			@SuppressWarnings("unchecked")
			public T[] newArray(int size) {
				// Array.newInstance is needed because Java cannot create a generic T[] directly.
				return (T[]) Array.newInstance(type, size);
			}
		};
	}
}
