/*
 * Nested classes that hold data, with RideInfoList keeping a private id string and nesting a
 * mutable data class of nine fields.
 */
package com.telrerio.bean

class OrderInfoBase {

    class Data {

        class DataBody {

            class RideInfoList {
                /**
                 * Reading this before it is assigned throws UninitializedPropertyAccessException,
                 * and it is separate from the rideorderid field of CallBinderStream.
                 */
                private lateinit var rideorderid: String

                /**
                 * Being a data class, it gets equals, hashCode, toString, copy and componentN
                 * built from all nine constructor properties.
                 */
                data class CallBinderStream(
                    var cbsid: Int,
                    var seqId: String,
                    var cbsTimestamp: Long,
                    var fm: String,
                    var tm: String,
                    var bindTime: Int,
                    var virtualMobile: String,
                    var isbinder: Int,
                    var rideorderid: String
                )
            }
        }
    }
}
