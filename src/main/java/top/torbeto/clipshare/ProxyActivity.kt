/*
 * Trampoline activity that initializes the app, reports a notification tap over the channel, then
 * relaunches MainActivity with the incoming intent's action, data, extras, clip data and flags,
 * and closes itself.
 */
package top.torbeto.clipshare

import G2.ChannelHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ProxyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 确保初始化
        (application as MyApplication).ensureInitialized()
        // 2. 获取通知ID，转发点击事件
        val notifyId = intent?.getIntExtra("notifyId", -1) ?: -1
        // A missing extra or null intent yields -1, so only ids of 0 or more are forwarded.
        if (notifyId >= 0) {
            ChannelHolder.channel().invokeMethod("onNotifyClick", mapOf("notifyId" to notifyId), null)
        }
        // 3. 启动主界面
        Intent(this, MainActivity::class.java).apply {
            putExtra("cached_engine_id", "main_engine")
            putExtra("destroy_engine_with_activity", false)
            putExtra("background_mode", "opaque")
            // Inside apply, `intent` is still this activity's launch intent, while `this` is the
            // new one.
            intent?.let {
                val saIntent = it
                this.action = saIntent.action
                if (saIntent.data != null || saIntent.type != null) {
                    this.setDataAndType(saIntent.data, saIntent.type)
                }
                this.putExtras(saIntent)
                this.clipData = saIntent.clipData
                this.addFlags(saIntent.flags)
            }
        }.also {
            // Finishing right after starting keeps this proxy out of the back stack.
            this.startActivity(it)
            // 4. 关闭当前代理界面
           this.finish()
        }
    }
}
