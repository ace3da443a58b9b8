package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** A failed Places request is only logged; the list keeps what it showed. */
object PredictionFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("Places", "Places request failed", e)
    }
}
