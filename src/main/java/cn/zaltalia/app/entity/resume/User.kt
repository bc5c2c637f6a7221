/*
 * Identifies the user in ResumeSend by numeric id, nickName and headPic.
 */
package cn.zaltalia.app.entity.resume

data class User(
	// 用户id
	var userID:Int,
	var nickName:String,
	var headPic:String
)
