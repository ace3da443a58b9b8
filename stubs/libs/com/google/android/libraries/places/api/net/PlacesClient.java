// Stand-in for the Google Places SDK (not served): see api/Places.java. Every request fails with
// ApiException(API_NOT_CONNECTED), so the callers' failure listeners run.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesClient {
    private static Exception notConnected() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Places needs Google Play services, which this device does not have"));
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        return Tasks.forException(notConnected());
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(notConnected());
    }
}
