package cn.zaltalia.app.entity.industrial

/**
 * FactoryPics and FactoryPicsList are separate fields that nothing here keeps in sync. Every var
 * feeds equals and hashCode, so never mutate instances used as hash keys.
 */
data class AppLease(

		var AccountID: Int,

		var Address: String,

		var BusinessID: Int,

		var AddTime: String,

		var AppLeaseID: Int,

		var AppLeasePrice: Int,

		var AppLeaseStatus: Int,

		var AppLeaseSumPrice: Int,

		var AreaID: Int,

		var CityID: Int,

		var FactoryArea: Int,

		var FactoryCount: Int,

		var FactoryMemo: String,

		var FactoryName: String,

		var FactoryPics: String,

		var FactoryType: Int,

		var IsNegotiated: Int,

		var LeaseExplain: String,

		var LeaseType: Int,

		var ParentID: Int,

		var PaymentType: Int,

		var ProvinceID: Int,

		var StreetID: Int,

		var UpdateAccountID: Int,

		var UpdateTime: String,

		var AccountName: String,

		var FactoryAttribute: Int,

		var FactoryPicsList: List<String>,

		var HeadPic: String,

		var PaymentTypeName: String,

		var LeaseTypeName: String
)
