package cn.zaltalia.app.entity.common

/*     "DictionaryID": 7,
            "DictionaryName": "求购"*/
data class Dict(
        //id
        var DictionaryID: Int,
        //名称
        var DictionaryName: String,
        var isSelected: Boolean = false
) {
}
