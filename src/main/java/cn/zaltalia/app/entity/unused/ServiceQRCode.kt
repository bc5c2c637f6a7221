/*
 * Plain data record pairing a service ID and type with a list of path strings.
 */
package cn.zaltalia.app.entity.unused

data class ServiceQRCode(

    var AppServiceID: Int,
    var AppServiceType: Int,
    var QrCodePath: List<String>,

    )
