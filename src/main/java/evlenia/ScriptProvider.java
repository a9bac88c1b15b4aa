package evlenia;

/**
 * The script injected when a page has loaded: it gathers the page's paragraph text and hands it
 * to the page's JsBridge.
 */
public final class ScriptProvider {

    public static String getScript() {
        return "(function(){var ps=document.getElementsByTagName('p'),t='';"
                + "for(var i=0;i<ps.length;i++){t+=ps[i].innerText+'\\n';}"
                + "for(var k in window){try{if(window[k]&&window[k].onArticleText){window[k].onArticleText(t.trim());break;}}catch(e){}}})()";
    }
}
