/*
 * Holds a name, an icon and a list of images as ints, and makes them Parcelable. The parcel holds
 * the name, the icon, the image count and then each image, and CREATOR reads them back in that
 * order.
 */
package app.listeners2

import android.os.Parcel
import android.os.Parcelable

data class UGData(
        val name: Int,
        val icon: Int,
        val images: Array<Int>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UGData> {
            override fun createFromParcel(parcel: Parcel): UGData? {
                val name = parcel.readInt()
                val icon = parcel.readInt()
                // Reads the count first, then fills the array with that many ints in order.
                val images = Array(parcel.readInt(), { i -> parcel.readInt() })
                return UGData(name, icon, images)
            }

            override fun newArray(size: Int): Array<UGData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(name)
        dest.writeInt(icon)
        dest.writeInt(images.size)
        images.forEach { _image ->
            dest.writeInt(_image)
        }
    }
}
