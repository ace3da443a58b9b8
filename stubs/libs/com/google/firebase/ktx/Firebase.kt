// Stand-in for firebase-common-ktx (not served): the `Firebase` entry point that the Dynamic Links
// and Remote Config stand-ins hang their `Firebase.xxx` accessors on.
package com.google.firebase.ktx

object Firebase
