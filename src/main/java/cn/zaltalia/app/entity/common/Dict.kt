package cn.zaltalia.app.entity.common

/*     "DictionaryID": 7,
            "DictionaryName": "求购"*/
data class Dict(
        //id
        var dictionaryID: Int,
        //名称
        var dictionaryName: String,
        var isSelected: Boolean = false
) {
}
