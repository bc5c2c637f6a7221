/*
 * Holds one lease listing as a flat, mutable record whose properties are all non-nullable and have
 * no defaults. Every value must therefore be supplied at construction. Times stay as strings, and
 * payment and lease types appear both as Int codes and as name strings.
 */
package cn.zaltalia.app.entity.industrial

/**
 * The data-class equals, hashCode and copy cover all constructor properties, including factoryPics
 * and factoryPicsList.
 */
data class AppLease(

		var AccountID: Int,

		var address: String,

		var BusinessID: Int,

		var AddTime: String,

		var appLeaseID: Int,

		var appLeasePrice: Int,

		var AppLeaseStatus: Int,

		var appLeaseSumPrice: Int,

		var AreaID: Int,

		var CityID: Int,

		var factoryArea: Int,

		var FactoryCount: Int,

		var factoryMemo: String,

		var factoryName: String,

		var factoryPics: String,

		var factoryType: Int,

		var IsNegotiated: Int,

		var leaseExplain: String,

		var LeaseType: Int,

		var ParentID: Int,

		var PaymentType: Int,

		var ProvinceID: Int,

		var StreetID: Int,

		var UpdateAccountID: Int,

		var UpdateTime: String,

		var AccountName: String,

		var FactoryAttribute: Int,

		var factoryPicsList: List<String>,

		var HeadPic: String,

		var paymentTypeName: String,

		var leaseTypeName: String
)
